/*
 * Wraps one tracking from the server; the tracking may be null.
 */
package ru.dradalio.delta.api.entity

import ru.dradalio.delta.model.Tracking

class TrackingItem(val tracking: Tracking?)
