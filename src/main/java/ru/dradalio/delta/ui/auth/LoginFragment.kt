/*
 * Builds one auth form that serves login, registration or reminder, chosen by the action string id
 * given to the constructor. A click validates the fields, calls the matching AuthViewModel method
 * and observes its result: a failure, or any reminder reply, shows text in the message view, while
 * a successful login or registration opens the track list and finishes this activity.
 */
package ru.dradalio.delta.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.repository.Resource
import ru.dradalio.delta.ui.base.BaseFragment
import ru.dradalio.delta.ui.base.ValidationViewModel
import ru.dradalio.delta.ui.tracklist.TracklistActivity

/** Log in, and (by action) registration and reminder: fields are checked before the server is asked. */
open class LoginFragment(private val action: Int = R.string.auth_log_in) : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auth_form, container, false)
        val auth = ViewModelProvider(requireActivity(), viewModelFactory).get(AuthViewModel::class.java)
        val check = ViewModelProvider(this, viewModelFactory).get(ValidationViewModel::class.java)
        val email = view.findViewById<EditText>(R.id.email)
        val password = view.findViewById<EditText>(R.id.password)
        val message = view.findViewById<TextView>(R.id.message)
        // A reminder needs only the e-mail, so the password field is hidden and never validated.
        val remind = action == R.string.auth_remind
        if (remind) password.visibility = View.GONE
        val submit = view.findViewById<TextView>(R.id.submit)
        submit.setText(action)
        submit.setOnClickListener {
            // Only the e-mail is trimmed; the password is sent exactly as typed.
            val e = email.text.toString().trim()
            val p = password.text.toString()
            email.error = check.checkEmail(e)?.let { getString(it) }
            if (!remind) password.error = check.checkNotEmpty(p)?.let { getString(it) }
            // Both errors are set before this return, so every bad field is flagged at once. In
            // reminder mode the password error stays null.
            if (email.error != null || password.error != null) return@setOnClickListener
            // Any action id other than register or remind logs in.
            val result = when (action) {
                R.string.auth_register -> auth.register(e, p)
                R.string.auth_remind -> auth.remind(e)
                else -> auth.login(e, p)
            }
            // Each click adds a fresh observer on a new LiveData, and that observer ends with the
            // view's lifecycle.
            result.observe(viewLifecycleOwner, Observer<Resource<Any>> {
                if (it.status != Resource.Status.SUCCESS || remind) {
                    // The server message is shown first; when there is none, the data is shown as
                    // text.
                    message.text = it.message ?: it.data as String?
                } else {
                    startActivity(Intent(context, TracklistActivity::class.java))
                    requireActivity().finish()
                }
            })
        }
        return view
    }
}
