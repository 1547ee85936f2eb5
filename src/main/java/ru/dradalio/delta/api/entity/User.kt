/*
 * An account as the server returns it: a numeric id and an email.
 */
package ru.dradalio.delta.api.entity

class User(val id: Long, val email: String)
