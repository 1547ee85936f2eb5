/*
 * Courier as the API describes it; every field may be null.
 */
package ru.dradalio.delta.model

data class Courier(
    val slug: String?,
    val name: String?,
    val nameAlt: String?,
    val countryCode: String?
)
