/*
 * Tests the repositories end to end over the stub server and an in-memory database from AppGraph.
 * Each test instance gets a fresh stub, which is stopped after each test. Most tests register
 * first so requests carry a token. Results are read either by waiting for a non-LOADING resource
 * (done) or by polling with eventually. Server state is checked by fetching the tracking through
 * the API.
 */
package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dradalio.delta.AppGraph
import ru.dradalio.delta.R
import ru.dradalio.delta.api.ApiHostManager
import ru.dradalio.delta.app
import ru.dradalio.delta.await
import ru.dradalio.delta.eventually
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.prefs
import ru.dradalio.delta.repository.Resource.Status.ERROR
import ru.dradalio.delta.repository.Resource.Status.SUCCESS
import ru.dradalio.delta.startStub

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * Started at construction, which also stores its URL as the host preference before AppGraph
     * builds the API.
     */
    private val stub = startStub()
    private val graph = AppGraph(stub)
    private val repository = graph.trackingRepository
    private val dao = graph.database.trackingDao()

    @After
    fun stop() = stub.stop()

    /**
     * Skips LOADING values and returns the first SUCCESS or ERROR.
     */
    private fun <T> done(data: LiveData<Resource<T>>) = data.await { it.status != Resource.Status.LOADING }

    private fun signIn() = done(graph.authRepository.register("a@b.c", "secret"))

    /**
     * Adds with the russian-post courier and no title, throwing if the result has no data.
     */
    private fun add(number: String) = done(repository.addTracking(number, "russian-post", null)).data!!

    /**
     * Nullable result; later checks use ?. on it.
     */
    private fun local(id: Long) = dao.getTrackingById(id).await().toTracking()

    /**
     * The server's copy, or null when the answer has no tracking, as after deletion.
     */
    private fun server(id: Long) = graph.api.tracking(id).await().result?.tracking

    @Test
    fun listIsFetchedAndStoredAndRefetchTimeIsSavedForTracklistOnly() {
        signIn()
        val number = graph.api.addTracking("RA123456789RU", "russian-post", "Books").await().result!!.tracking!!.trackingNumber
        val list = repository.getTrackingList("tracklist")
        // Refetching the archive leaves the refetch time at 0; only the tracklist page records it.
        repository.refetchTrackingList("archive")
        assertEquals(0L, graph.settingsRepository.tracklistRefetchTime)
        repository.refetchTrackingList("tracklist")
        // Waits past empty values until the fetched list is stored and shown.
        assertEquals(listOf(number), list.await { it.data.orEmpty().isNotEmpty() }.data!!.map { it.trackingNumber })
        assertTrue(graph.settingsRepository.tracklistRefetchTime > 0)
    }

    @Test
    fun addStoresANewNumberAndAnswersAStoredOneWithoutTheServer() {
        signIn()
        val added = add("RA123456789RU")
        // The second add must find the stored row, so the test waits until it is stored.
        eventually { dao.checkIfAdded("RA123456789RU") }
        // From here the server is unreachable.
        stub.stop()
        // The same id shows the stored row answered the add, while the unstored dhl number fails
        // with ERROR.
        assertEquals(added.id, add("RA123456789RU").id)
        assertEquals(ERROR, done(repository.addTracking("1234567890", "dhl", null)).status)
    }

    @Test
    fun detectAsksTheServerForTheCouriers() {
        signIn()
        assertEquals(listOf("russian-post"), done(repository.searchTrack("RA123456789RU")).data!!.couriers.map { it.slug })
        // "12" yields data with an empty courier list, not an error.
        assertEquals(0, done(repository.searchTrack("12")).data!!.couriers.size)
    }

    @Test
    fun updatesReachTheServerAndTheDatabase() {
        signIn()
        val one = add("RA123456789RU").copy(unread = true)
        val two = add("RB123456789CN")
        eventually { dao.checkIfAdded("RB123456789CN") }
        // Kept observed so the test can check later that deleting tracking one empties it.
        val shown = repository.getTracking(one.id).also { it.observeForever { } }
        eventually { shown.value != null }
        repository.renameTracking(one, "Shoes") // not observed, as when its screen closes before the answer
        eventually { local(one.id)?.title == "Shoes" && server(one.id)?.title == "Shoes" }
        done(repository.updateNotificationDate(one, Date(5000)))
        eventually { local(one.id)?.notificationDate == Date(5000) && server(one.id)?.notificationDate == Date(5000) }
        stub.addCheckpoint(one.trackingNumber, "Arrived", null)
        done(repository.readTracking(one))
        eventually { server(one.id)?.unread == false }
        stub.addCheckpoint(two.trackingNumber, "Arrived", null)
        done(repository.readAllTracking(listOf(one, two)))
        eventually { server(two.id)?.unread == false }
        done(repository.archiveTracking(one))
        done(repository.archiveTrackingList(listOf(two)))
        // Checks both sides: local state for the list call, server state for the single call.
        eventually { local(two.id)?.archived == true && server(one.id)?.archived == true }
        done(repository.unarchiveTracking(one))
        done(repository.restoreTrackingList(listOf(two)))
        eventually { local(one.id)?.archived == false && local(two.id)?.archived == false && server(two.id)?.archived == false }
        done(repository.deleteTracking(one))
        done(repository.deleteTrackingList(listOf(two)))
        // shown turns null once tracking one is deleted locally.
        eventually { !dao.checkIfAdded(two.trackingNumber) && shown.value == null }
        // Neither id remains on the server; the ?: checks two only when one is already null.
        assertNull(server(one.id) ?: server(two.id))
    }

    @Test
    fun refreshAndNotificationReloadStoreTheServersState() {
        signIn()
        val tracking = add("RA123456789RU")
        stub.addCheckpoint(tracking.trackingNumber, "Ready for pickup", "Moscow", pickup = true)
        // shouldFetch(true) forces the network refresh, and the await holds until both
        // checkpoints, the stub's new one and the one from adding, are present.
        val refreshed: Tracking = repository.refreshTracking(tracking.id).shouldFetch(true).asLiveData()
            .await { it.data?.checkpoints?.size == 2 }.data!!
        assertEquals(listOf("Ready for pickup", "Tracking added"), refreshed.checkpoints.map { it.message })
        // The pickup checkpoint sets the tracking's pickup flag.
        assertTrue(refreshed.pickup)
        graph.api.addTracking("1Z1234567890123456", "ups", null).await()
        // The ups tracking exists only on the server, so it reaches the database only through this
        // reload.
        repository.reloadTrackingListFromNotifications()
        eventually { dao.checkIfAdded("1Z1234567890123456") }
    }

    @Test
    fun authRegistersLogsInAndReminds() {
        assertEquals(SUCCESS, signIn().status)
        eventually { graph.database.userDao().getUser()?.email == "a@b.c" }
        assertEquals("Wrong e-mail or password", done(graph.authRepository.login("a@b.c", "wrong")).message)
        assertEquals(SUCCESS, done(graph.authRepository.login("a@b.c", "secret")).status)
        assertEquals(SUCCESS, done(graph.authRepository.remindPassword("a@b.c")).status)
        assertEquals("Unknown e-mail", done(graph.authRepository.remindPassword("x@b.c")).message)
    }

    @Test
    fun unauthorizedAnswerEndsTheSession() {
        // An unknown token makes the refetch answer 401, which ErrorUtil turns into the
        // unauthorized message and a removed token.
        prefs.edit().putString(AuthRepository.TOKEN, "stale").commit()
        // The list is taken before the refetch so the error resource reaches it.
        val list = repository.getTrackingList("tracklist").also { repository.refetchTrackingList("tracklist") }
        assertEquals(app.getString(R.string.error_unauthorized), list.await { it.status == ERROR }.message)
        assertTrue(!graph.authRepository.isSignedIn)
    }

    @Test
    fun hostIsThePreferenceElseTheFirstListedHost() {
        // startStub stored the stub's URL as the host, and that preference wins over the listed
        // hosts.
        assertEquals(stub.url, ApiHostManager(prefs, listOf("https://a/", "https://b/")).host)
        prefs.edit().remove(ApiHostManager.HOST).commit()
        // With no preference set, the first listed host is used.
        assertEquals("https://a/", ApiHostManager(prefs, listOf("https://a/", "https://b/")).host)
    }
}
