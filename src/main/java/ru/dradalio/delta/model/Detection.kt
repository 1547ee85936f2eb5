/*
 * A tracking number together with the couriers that may carry it.
 */
package ru.dradalio.delta.model

data class Detection(
    val trackingNumber: String,
    val couriers: List<Courier>
)
