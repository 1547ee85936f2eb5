/*
 * Binds one stored tracking, picked by id, to a network-bound resource. The row is read from the
 * tracking DAO and mapped to a Tracking. The server is asked for the same id, and the tracking in
 * its reply is saved back through the DAO together with its checkpoints and extras.
 */
package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.entity.TrackingItem
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.util.AppExecutors

/**
 * One stored tracking, refreshed from the server and stored again with its checkpoints and extras.
 */
class TrackingRefreshResource(
    private val id: Long,
    appExecutors: AppExecutors,
    private val appDatabase: AppDatabase,
    private val api: Api
) : NetworkBoundResource<Tracking?>(appExecutors) {
    override fun loadFromDb(): LiveData<Tracking?> =
        Transformations.map(appDatabase.trackingDao().getTrackingById(id)) { it?.toTracking() }

    override fun createCall() = api.tracking(id)

    /**
     * A result that is not a TrackingItem, or that has no tracking, saves nothing.
     */
    override fun saveCallResult(response: BaseResponse<*>) {
        (response.result as? TrackingItem)?.tracking?.let { appDatabase.trackingDao().saveTracking(it) }
    }
}
