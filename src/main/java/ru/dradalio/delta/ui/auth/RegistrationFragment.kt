/*
 * Reuses the login form with the register action and its button label.
 */
package ru.dradalio.delta.ui.auth

import ru.dradalio.delta.R

class RegistrationFragment : LoginFragment(R.string.auth_register)
