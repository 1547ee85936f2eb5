package ru.dradalio.delta.api.request.tracking

import java.util.Date

/**
 * Only the fields that are not null are changed on the server.
 */
class UpdateTracking(
    val id: Long,
    val title: String? = null,
    val archived: Boolean? = null,
    val deleted: Boolean? = null,
    val unread: Boolean? = null,
    val notificationDate: Date? = null
)
