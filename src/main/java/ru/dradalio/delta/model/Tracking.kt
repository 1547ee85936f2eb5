package ru.dradalio.delta.model

import java.util.Date

data class Tracking(
    val id: Long,
    val trackingNumber: String,
    val title: String?,
    val archived: Boolean,
    val unread: Boolean,
    val pickup: Boolean,
    val notificationDate: Date?,
    val checkpoints: List<Checkpoint>,
    val extra: List<Extra>
)

data class Checkpoint(
    val date: Date,
    val message: String,
    val location: String?
)

/**
 * What one courier reports about a tracking: the courier and its named values.
 */
data class Extra(
    val id: Long,
    val courier: Courier?,
    val values: List<ExtraValue>
)

data class ExtraValue(
    val key: String,
    val title: String?,
    val value: String?
)
