/*
 * Keeps the user's package trackings in step between the remote Api and the local database. Reads
 * come from the database: DAO rows are turned into Tracking models, and three list resources of
 * one shared type differ only in which DAO query their loadFromDb reads. Each change hands an Api
 * call to getResource together with a block that makes the same change in the database. The
 * database writes in those blocks go through appExecutors.runAsync.
 */
package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import java.util.Date
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.entity.TrackingList
import ru.dradalio.delta.api.request.tracking.UpdateTracking
import ru.dradalio.delta.api.request.tracking.UpdateTrackingListParams
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.database.TrackingEntity
import ru.dradalio.delta.database.TrackingWithCheckpointsAndExtra
import ru.dradalio.delta.model.Detection
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.util.AppExecutors

class TrackingRepository @Inject constructor(
    private val api: Api,
    private val appDatabase: AppDatabase,
    private val appExecutors: AppExecutors,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * toTracking runs again on every emission, and mapNotNull drops rows it returns null for, so
     * the list can be shorter than the query result.
     */
    fun hydrateResult(data: LiveData<List<TrackingWithCheckpointsAndExtra>>): LiveData<List<Tracking>> =
        Transformations.map(data) { trackings -> trackings.mapNotNull { it.toTracking() } }

    /**
     * The object expression only overrides loadFromDb; networking and paging come from
     * TracklistNetworkBoundResource with the shared dependencies.
     */
    private val trackingListResource: TracklistNetworkBoundResource = object : TracklistNetworkBoundResource(
        api,
        appDatabase,
        userRepository,
        settingsRepository,
        appExecutors
    ) {
        override fun loadFromDb(): LiveData<List<Tracking>> =
            hydrateResult(appDatabase.trackingDao().getTrackings())
    }

    private val archiveListResource: TracklistNetworkBoundResource = object : TracklistNetworkBoundResource(
        api,
        appDatabase,
        userRepository,
        settingsRepository,
        appExecutors
    ) {
        override fun loadFromDb(): LiveData<List<Tracking>> =
            hydrateResult(appDatabase.trackingDao().getArchive())
    }

    private val pickupListResource: TracklistNetworkBoundResource = object : TracklistNetworkBoundResource(
        api,
        appDatabase,
        userRepository,
        settingsRepository,
        appExecutors
    ) {
        override fun loadFromDb(): LiveData<List<Tracking>> =
            hydrateResult(appDatabase.trackingDao().getPickup())
    }

    /**
     * Any unrecognised page, such as "foo", falls back to the main tracking list, the same as
     * "tracklist".
     */
    private fun getPageResource(page: String): NetworkBoundResource<List<Tracking>> = when (page) {
        "archive" -> archiveListResource
        "pickup" -> pickupListResource
        "tracklist" -> trackingListResource
        else -> trackingListResource
    }

    fun getTrackingList(page: String): LiveData<Resource<List<Tracking>>> {
        // The resources live in fields, so every caller for a page works on one shared instance,
        // including whatever state shouldFetch sets on it.
        return getPageResource(page).shouldFetch(false).asLiveData()
    }

    /**
     * The query is wrapped in % on both sides, so "123" becomes "%123%" and matches any tracking
     * containing it.
     */
    fun searchPackages(query: String): LiveData<List<Tracking>> = hydrateResult(
        appDatabase.trackingDao().searchTrackings("%$query%")
    )

    fun refetchTrackingList(page: String) {
        getPageResource(page).refetch()
        // The refetch time is saved only for the exact string "tracklist", not for unknown pages
        // that fall back to the same resource.
        if (page == "tracklist")
            settingsRepository.saveTracklistRefetchTime()
    }

    /**
     * Replaces the stored trackings straight from the Api, without going through any of the list
     * resources.
     */
    fun reloadTrackingListFromNotifications() =
        api.trackingListCall.enqueue(object : Callback<BaseResponse<TrackingList>> {
            override fun onResponse(
                call: Call<BaseResponse<TrackingList>>,
                response: Response<BaseResponse<TrackingList>>
            ) {
                // If the body, its result or its trackings is null, the callback returns and the
                // database is left unchanged.
                val trackings = response.body()
                    ?.result
                    ?.trackings ?: return
                appExecutors.runAsync {
                    appDatabase.trackingDao().reload(trackings)
                }
            }

            // On a network failure nothing happens, and the database keeps its current rows.
            override fun onFailure(call: Call<BaseResponse<TrackingList>>, t: Throwable) {}
        })

    fun refreshTracking(id: Long): TrackingRefreshResource = TrackingRefreshResource(
        id,
        appExecutors,
        appDatabase,
        api
    )

    /**
     * A missing row maps to a null Tracking rather than being filtered out.
     */
    fun getTracking(id: Long): LiveData<Tracking?> = Transformations.map(
        appDatabase.trackingDao().getTrackingById(id)
    ) { it?.toTracking() }

    fun getTracking(tracking: String): LiveData<Tracking?> = Transformations.map(
        appDatabase.trackingDao().getTrackingByTrackNumber(tracking)
    ) { it?.toTracking() }

    /**
     * The database is checked first, so a track number that is already stored never reaches
     * api.addTracking.
     */
    fun addTracking(tracking: String, courierSlug: String, title: String?): LiveData<Resource<Tracking>> {
        val data = MediatorLiveData<Resource<Tracking>>()
        // The first lambda runs the DAO check; the second receives its Boolean result.
        appExecutors.runAsync(
            { appDatabase.trackingDao().checkIfAdded(tracking) },
            { alreadyAdded ->
                if (alreadyAdded) {
                    val savedTracking = appDatabase.trackingDao().getTrackingByTrackNumber(tracking)
                    data.addSource(savedTracking) {
                        // Only the first emission is posted, so later database changes to this row
                        // do not update the returned result.
                        if (data.value == null)
                            data.postValue(Resource.success(it?.toTracking()))
                    }
                } else {
                    val dataSource = api.addTracking(tracking, courierSlug, title)
                    // Null responses are skipped, so the mediator waits for a real response.
                    data.addSource(dataSource) { response ->
                        if (response == null) return@addSource
                        if (response.isSuccessful) {
                            // The insert is queued in the background and success is posted right
                            // away, so observers can get the result before the row is stored.
                            response.result?.tracking?.let {
                                appExecutors.runAsync {
                                    appDatabase.trackingDao().insertTracking(TrackingEntity(it))
                                }
                            }
                            data.postValue(Resource.success(response.result?.tracking))
                        } else {
                            // An error still carries any tracking the server returned, alongside
                            // its message.
                            data.postValue(Resource.error(response.error?.message, response.result?.tracking))
                        }
                    }
                }
            }
        )
        return data
    }

    fun searchTrack(tracking: String): LiveData<Resource<Detection>> = getResource(api.detect(tracking))

    /**
     * The positions follow the other calls here: the second argument is the name, the third the
     * archive flag, the fourth the delete flag, and the fifth the flag readTracking sets to false;
     * the date comes sixth.
     */
    fun updateNotificationDate(tracking: Tracking, newDate: Date): LiveData<Resource<String>> = getResource(
        api.updateTrackingById(tracking.id, null, null, null, null, newDate)
    ) {
        appExecutors.runAsync {
            appDatabase.trackingDao().updateNotificationDate(tracking.id, newDate)
        }
    }

    fun readAllTracking(tracking: List<Tracking>): LiveData<Resource<String>> {
        // False sits in the fifth slot, the same place readTracking uses for a single item.
        val list = tracking.map { UpdateTracking(it.id, null, null, null, false) }
        return getResource(api.updateTrackingList(UpdateTrackingListParams(list))) {
            // Each item gets its own background task, so marking 3 trackings read queues 3
            // separate DAO calls.
            tracking.forEach { item ->
                appExecutors.runAsync {
                    appDatabase.trackingDao().readTracking(item.id)
                }
            }
        }
    }

    /**
     * A single archive goes through the list endpoint with a one-item list, unlike
     * unarchiveTracking, which uses the by-id call.
     */
    fun archiveTracking(tracking: Tracking): LiveData<Resource<String>> = archiveTrackingList(listOf(tracking))

    fun archiveTrackingList(trackList: List<Tracking>): LiveData<Resource<String>> {
        val list = trackList.map { UpdateTracking(it.id, null, true) }
        return getResource(api.updateTrackingList(UpdateTrackingListParams(list))) {
            trackList.forEach { item ->
                appExecutors.runAsync {
                    appDatabase.trackingDao().archiveTracking(item.id)
                }
            }
        }
    }

    fun unarchiveTracking(tracking: Tracking): LiveData<Resource<String>> = getResource(
        api.updateTrackingById(tracking.id, null, false)
    ) {
        appExecutors.runAsync {
            appDatabase.trackingDao().unarchiveTracking(tracking.id)
        }
    }

    fun restoreTrackingList(tracking: List<Tracking>): LiveData<Resource<String>> {
        // Restoring sends the same false archive flag as unarchiveTracking, but in one batch
        // request.
        val list = tracking.map { UpdateTracking(it.id, null, false) }
        return getResource(api.updateTrackingList(UpdateTrackingListParams(list))) {
            tracking.forEach { item ->
                appExecutors.runAsync {
                    appDatabase.trackingDao().unarchiveTracking(item.id)
                }
            }
        }
    }

    /**
     * The delete flag is the fourth argument, and the local row is removed only through
     * getResource's block.
     */
    fun deleteTracking(tracking: Tracking): LiveData<Resource<String>> = getResource(
        api.updateTrackingById(tracking.id, null, null, true)
    ) {
        appExecutors.runAsync {
            appDatabase.trackingDao().deleteTracking(tracking.id)
        }
    }

    fun deleteTrackingList(tracking: List<Tracking>): LiveData<Resource<String>> {
        val list = tracking.map { UpdateTracking(it.id, null, null, true) }
        return getResource(api.updateTrackingList(UpdateTrackingListParams(list))) {
            tracking.forEach { item ->
                appExecutors.runAsync {
                    appDatabase.trackingDao().deleteTracking(item.id)
                }
            }
        }
    }

    fun readTracking(tracking: Tracking): LiveData<Resource<String>> = getResource(
        api.updateTrackingById(tracking.id, null, null, null, false)
    ) {
        appExecutors.runAsync {
            appDatabase.trackingDao().readTracking(tracking.id)
        }
    }

    /**
     * Only the name is sent; the database is renamed to the same newName.
     */
    fun renameTracking(tracking: Tracking, newName: String): LiveData<Resource<String>> = getResource(
        api.updateTrackingById(tracking.id, newName)
    ) {
        appExecutors.runAsync {
            appDatabase.trackingDao().renameTracking(tracking.id, newName)
        }
    }
}
