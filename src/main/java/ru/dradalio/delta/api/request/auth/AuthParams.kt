package ru.dradalio.delta.api.request.auth

/**
 * The password is left out of a password reminder.
 */
class AuthParams(val email: String, val password: String? = null)
