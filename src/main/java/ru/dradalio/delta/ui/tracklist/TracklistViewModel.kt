/*
 * Backs the tracking list screen. A page name ("tracklist", "archive" or "pickup", as the code
 * compares it) chooses the repository list, and a non-blank search query swaps that list for the
 * repository's search results, filtered to the page. open sets the page and may refetch it, and
 * search feeds the query that drives the switchMap. Call open before trackings is first observed,
 * because page is read only when the query emits. The bulk actions take a list of trackings and
 * pass it to the repository.
 */
package ru.dradalio.delta.ui.tracklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.BillingRepository
import ru.dradalio.delta.repository.Resource
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.repository.TrackingRepository
import ru.dradalio.delta.repository.UserRepository
import ru.dradalio.delta.util.LocaleManager

class TracklistViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val localeManager: LocaleManager,
    private val billingRepository: BillingRepository
) : ViewModel() {
    /**
     * A plain field, not LiveData, so changing it does not re-run the switchMap by itself.
     */
    private var page = "tracklist"
    /**
     * Starts empty, so the first emission shows the whole page list rather than search results.
     */
    private val query = MutableLiveData("")
    val isArchive get() = page == "archive"

    /** The page's trackings, or those of them that match the search. */
    val trackings: LiveData<Resource<List<Tracking>>> = Transformations.switchMap(query) { q ->
        if (q.isBlank()) trackingRepository.getTrackingList(page)
        else Transformations.map(trackingRepository.searchPackages(q.trim())) { list ->
            Resource.success(list.filter { it.archived == isArchive && (page != "pickup" || it.pickup) })
        }
    }
    /**
     * The latest loaded list, or empty when nothing has loaded or the resource carries no data; it
     * reads the value without observing.
     */
    val shown get() = trackings.value?.data.orEmpty()

    /** Shows the page, refetched first when the list is older than 10 minutes. */
    fun open(page: String) {
        this.page = page
        // Refetches when more than 600_000 ms (ten minutes) have passed; a saved time of 0, as
        // before any tracklist fetch, always passes.
        if (System.currentTimeMillis() - settingsRepository.tracklistRefetchTime > 600_000) refetch()
    }

    /**
     * Refetches whichever page open set last.
     */
    fun refetch() = trackingRepository.refetchTrackingList(page)

    fun search(q: String) {
        // Uses setValue, so it must run on the main thread.
        query.value = q
    }

    fun rename(t: Tracking, title: String) = trackingRepository.renameTracking(t, title)

    /** Actions on the shown list, or on a list of one item. */
    fun read(list: List<Tracking>) = trackingRepository.readAllTracking(list)

    /**
     * The same action restores items on the archive page and archives them on every other page.
     */
    fun archive(list: List<Tracking>) =
        if (isArchive) trackingRepository.restoreTrackingList(list) else trackingRepository.archiveTrackingList(list)

    fun delete(list: List<Tracking>) = trackingRepository.deleteTrackingList(list)
}
