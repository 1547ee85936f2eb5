/*
 * Result of register or login: a token and the user.
 */
package ru.dradalio.delta.api.response

import ru.dradalio.delta.api.entity.User

class AuthResult(val token: String, val user: User)
