/*
 * Shows the user's e-mail and lets the user change the language or log out. The stored user is
 * observed while a server refresh runs, so the e-mail updates once the refreshed user is stored.
 */
package ru.dradalio.delta.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.auth.AuthActivity
import ru.dradalio.delta.ui.base.BaseFragment

class SettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        val email = view.findViewById<TextView>(R.id.email)
        viewModel.user.observe(viewLifecycleOwner) { email.text = it?.email }
        // The empty observer only keeps the refresh LiveData active so the request runs.
        viewModel.refreshUser().observe(viewLifecycleOwner) { }
        view.findViewById<ListView>(R.id.languages).setOnItemClickListener { _, _, position, _ ->
            viewModel.setLanguage(requireActivity().application, listOf("en", "ru")[position])
            requireActivity().recreate()
        }
        view.findViewById<View>(R.id.log_out).setOnClickListener {
            viewModel.logout()
            // Clearing the task keeps Back from reaching signed-in screens after logout.
            startActivity(Intent(context, AuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            requireActivity().finish()
        }
        return view
    }
}
