/*
 * Reuses the login form in reminder mode, which hides the password field.
 */
package ru.dradalio.delta.ui.auth

import ru.dradalio.delta.R

class RemindPasswordFragment : LoginFragment(R.string.auth_remind)
