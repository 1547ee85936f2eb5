/*
 * Wraps the server's tracking list; the list itself may be null.
 */
package ru.dradalio.delta.api.entity

import ru.dradalio.delta.model.Tracking

class TrackingList(val trackings: List<Tracking>?)
