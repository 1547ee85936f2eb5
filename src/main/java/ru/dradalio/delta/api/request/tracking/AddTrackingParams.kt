/*
 * Body for adding a tracking; the title is optional and may be null.
 */
package ru.dradalio.delta.api.request.tracking

class AddTrackingParams(val trackingNumber: String, val courierSlug: String, val title: String?)
