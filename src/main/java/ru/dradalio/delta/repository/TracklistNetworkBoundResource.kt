/*
 * Supplies the network half of a track-list resource: it asks the server for the whole list and
 * passes the reply's trackings to the DAO's reload. The class is abstract, so a concrete subclass
 * is needed before it can be used.
 */
package ru.dradalio.delta.repository

import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.entity.TrackingList
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.util.AppExecutors

/**
 * A page of the track list; the server's list replaces the stored one.
 */
abstract class TracklistNetworkBoundResource(
    private val api: Api,
    private val appDatabase: AppDatabase,
    userRepository: UserRepository,
    settingsRepository: SettingsRepository,
    appExecutors: AppExecutors
) : NetworkBoundResource<List<Tracking>>(appExecutors) {
    override fun createCall() = api.trackingList()

    /**
     * A result of any other type, or a null list, leaves the stored list as it was.
     */
    override fun saveCallResult(response: BaseResponse<*>) {
        (response.result as? TrackingList)?.trackings?.let { appDatabase.trackingDao().reload(it) }
    }
}
