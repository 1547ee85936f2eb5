package ru.dradalio.delta

import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.ApiHostManager
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.di.AppModule
import ru.dradalio.delta.di.NetworkModule
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.NotificationsRepository
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.repository.TrackingRepository
import ru.dradalio.delta.repository.UserRepository
import ru.dradalio.delta.stub.StubServer
import ru.dradalio.delta.util.AppExecutors
import ru.dradalio.delta.util.ErrorUtil
import ru.dradalio.delta.util.LocaleManager

val app: Application get() = RuntimeEnvironment.getApplication() as Application

@Suppress("DEPRECATION")
val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

/** Starts the server stand-in and points the app's host preference at it. */
fun startStub(): StubServer = StubServer().start().also { prefs.edit().putString(ApiHostManager.HOST, it.url).commit() }

/** Runs the main looper until a value that matches is given, waiting for background threads in between. */
fun <T> LiveData<T>.await(predicate: (T) -> Boolean = { true }): T {
    var match: T? = null
    val observer = androidx.lifecycle.Observer<T> { if (match == null && it != null && predicate(it)) match = it }
    observeForever(observer)
    try {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            match?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no matching value, last: $value")
    } finally {
        removeObserver(observer)
    }
}

/** Waits until the condition holds, running the main looper in between. */
fun eventually(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition never held")
}

/** The repositories joined as the app's component joins them, over the stand-in and a fresh database. */
class AppGraph(stub: StubServer) {
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    val executors = AppExecutors()
    val api = Api(
        NetworkModule().provideApi(
            app, prefs, ErrorUtil(app, prefs), AppModule().provideGson(), LocaleManager(prefs), ApiHostManager(prefs, listOf(stub.url))
        ),
        app
    )
    val settingsRepository = SettingsRepository(prefs)
    val userRepository = UserRepository(api, database, executors)
    val authRepository = AuthRepository(api, prefs, userRepository)
    val trackingRepository = TrackingRepository(api, database, executors, userRepository, settingsRepository)
    val notificationsRepository = NotificationsRepository(database, executors)
}
