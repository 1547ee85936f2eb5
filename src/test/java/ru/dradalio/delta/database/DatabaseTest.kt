/*
 * Room tests of the tracking, user and notification DAOs on an in-memory database. Each test
 * instance builds its own database, and it is closed after each test. The tests cover page and
 * search queries, reload replacing all rows along with checkpoints and extras, single-row updates,
 * clearing data when another user signs in, and notification pruning. LiveData queries are read
 * through await, which runs the main looper.
 */
package ru.dradalio.delta.database

import androidx.room.Room
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dradalio.delta.app
import ru.dradalio.delta.await
import ru.dradalio.delta.model.Checkpoint
import ru.dradalio.delta.model.Courier
import ru.dradalio.delta.model.Extra
import ru.dradalio.delta.model.ExtraValue
import ru.dradalio.delta.model.Tracking

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * allowMainThreadQueries lets tests call DAO methods directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.trackingDao()

    @After
    fun close() = db.close()

    /**
     * A bare tracking: unread true, no notification date, no checkpoints or extras.
     */
    private fun tracking(id: Long, number: String, title: String? = null, archived: Boolean = false, pickup: Boolean = false) =
        Tracking(id, number, title, archived, true, pickup, null, emptyList(), emptyList())

    /**
     * Maps each row to its tracking number, throwing if a row has no tracking.
     */
    private fun numbers(data: androidx.lifecycle.LiveData<List<TrackingWithCheckpointsAndExtra>>) =
        data.await().map { it.tracking!!.trackingNumber }

    @Test
    fun pagesAndSearchShowTheirTrackingsOnly() {
        dao.reload(listOf(tracking(1, "AB1"), tracking(2, "CD2", "Boots", archived = true), tracking(3, "EF3", pickup = true)))
        // The main page keeps the pickup tracking EF3 and leaves out the archived CD2; the
        // expected order is EF3, then AB1.
        assertEquals(listOf("EF3", "AB1"), numbers(dao.getTrackings()))
        assertEquals(listOf("CD2"), numbers(dao.getArchive()))
        assertEquals(listOf("EF3"), numbers(dao.getPickup()))
        // The caller supplies the LIKE wildcards; "%boot%" matching the title "Boots" shows the
        // search covers titles and ignores ASCII case.
        assertEquals(listOf("AB1"), numbers(dao.searchTrackings("%B1%")))
        assertEquals(listOf("CD2"), numbers(dao.searchTrackings("%boot%")))
    }

    @Test
    fun reloadReplacesTrackingsWithTheirDetails() {
        val courier = Courier("russian-post", "Russian Post", null, "RU")
        val full = Tracking(
            7, "RA123456789RU", "Books", false, true, false, Date(5000),
            listOf(Checkpoint(Date(2000), "Arrived", "Moscow"), Checkpoint(Date(1000), "Accepted", null)),
            listOf(Extra(70, courier, listOf(ExtraValue("weight", "Weight", "2 kg"), ExtraValue("number", null, null))))
        )
        dao.reload(listOf(tracking(1, "OLD"), full))
        // The round trip through toTracking gives equal objects with checkpoints and extras, and
        // full (id 7) comes first.
        assertEquals(listOf(full, tracking(1, "OLD")), dao.getTrackings().await().map { it.toTracking() })
        // A second reload leaves only the new list; rows 1 and 7 are gone.
        dao.reload(listOf(tracking(2, "NEW")))
        assertEquals(listOf("NEW"), numbers(dao.getTrackings()))
        // Saving with one checkpoint replaces the two stored ones instead of adding to them.
        dao.saveTracking(full.copy(checkpoints = full.checkpoints.take(1)))
        assertEquals(full.copy(checkpoints = full.checkpoints.take(1)), dao.getTrackingById(7).await().toTracking())
    }

    @Test
    fun singleRowUpdates() {
        dao.reload(listOf(tracking(1, "AB1"), tracking(2, "CD2")))
        dao.renameTracking(1, "Shoes")
        dao.readTracking(1)
        dao.updateNotificationDate(1, Date(9000))
        dao.archiveTracking(2)
        // Rename, read and date all land on row 1, and unread goes from true to false.
        assertEquals(tracking(1, "AB1", "Shoes").copy(unread = false, notificationDate = Date(9000)), dao.getTrackingById(1).await().toTracking())
        assertTrue(dao.getTrackingById(2).await().toTracking()!!.archived)
        dao.unarchiveTracking(2)
        assertFalse(dao.getTrackingByTrackNumber("CD2").await().toTracking()!!.archived)
        dao.deleteTracking(2)
        assertFalse(dao.checkIfAdded("CD2"))
        assertTrue(dao.checkIfAdded("AB1"))
    }

    @Test
    fun clearIfOtherUserKeepsOnlyTheSameUsersData() {
        val users = db.userDao()
        val details = Tracking(1, "AB1", null, false, false, false, null, listOf(Checkpoint(Date(1), "In", null)),
            listOf(Extra(10, null, listOf(ExtraValue("k", null, "v")))))
        // Counts rows across five tables; after the first reload that is 1 user, tracking,
        // checkpoint, extra and extra value, so 5.
        val rows = { listOf("user", "tracking", "checkpoint", "extra", "extra_value").sumOf { t -> db.query("SELECT * FROM $t", null).use { it.count } } }
        users.upsertUser(UserEntity(1, "a@b.c"))
        dao.reload(listOf(details))
        // The same id as the stored user keeps everything.
        users.clearIfOtherUser(1)
        assertEquals(5, rows())
        // A different id wipes all five tables, the user row included.
        users.clearIfOtherUser(2)
        assertEquals(0, rows())
        dao.reload(listOf(details))
        // With no user stored, even id 1 clears the reloaded tracking data.
        users.clearIfOtherUser(1)
        assertEquals(0, rows())
    }

    @Test
    fun getNotificationsDropsOldOnesNewestFirst() {
        val notifications = db.notificationDao()
        val now = System.currentTimeMillis()
        // Older than KEEP_TIME by one second, so it falls outside what getNotifications returns.
        notifications.insert(NotificationEntity(null, "old", "Old", Date(now - NotificationDao.KEEP_TIME - 1000)))
        notifications.insert(NotificationEntity(null, "first", "A", Date(now - 2000)))
        notifications.insert(NotificationEntity(null, "second", "B", Date(now - 1000)))
        // Newest first: second (now - 1000) comes before first (now - 2000).
        assertEquals(listOf("second", "first"), notifications.getNotifications().map { it.text })
        // getAll returns only 2, so getNotifications deleted the old row rather than only hiding
        // it.
        assertEquals(2, notifications.getAll().size)
    }
}
