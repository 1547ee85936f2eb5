/*
 * Shows the sign-in menu, where each of its three buttons opens a new login, registration or
 * reminder form.
 */
package ru.dradalio.delta.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.base.BaseFragment

class AuthMenuFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auth_menu, container, false)
        // Each value is a factory lambda, so every click builds a new fragment instead of reusing
        // one.
        mapOf(R.id.log_in to { LoginFragment() }, R.id.register to { RegistrationFragment() }, R.id.remind to { RemindPasswordFragment() })
            .forEach { (id, fragment) ->
                view.findViewById<View>(id).setOnClickListener {
                    // The replacement goes onto the back stack, so Back returns to this menu.
                    parentFragmentManager.beginTransaction().replace(android.R.id.content, fragment()).addToBackStack(null).commit()
                }
            }
        return view
    }
}
