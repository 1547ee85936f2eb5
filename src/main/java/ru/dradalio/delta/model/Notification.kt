/*
 * A saved notification as shown to the user.
 */
package ru.dradalio.delta.model

import java.util.Date

data class Notification(
    val title: String,
    val text: String,
    val date: Date
)
