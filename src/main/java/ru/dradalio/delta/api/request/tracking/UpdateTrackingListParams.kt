/*
 * Body for a batch update that covers several trackings in one request.
 */
package ru.dradalio.delta.api.request.tracking

class UpdateTrackingListParams(val trackings: List<UpdateTracking>)
