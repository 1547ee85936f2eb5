/*
 * Robolectric tests of app start-up. They check that injection fills every listed activity's and
 * fragment's view model factory and the notification service's fields. They also check that
 * launching with no token redirects to the sign-in menu, and that a newly registered user sees a
 * tracking added on the server. The tests rely on the shared helpers launch, screenTexts,
 * startStub, AppGraph and eventually.
 */
package ru.dradalio.delta

import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dradalio.delta.notifications.FirebaseNotificationService
import ru.dradalio.delta.repository.Resource
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.ui.auth.AuthActivity
import ru.dradalio.delta.ui.auth.AuthMenuFragment
import ru.dradalio.delta.ui.auth.LoginFragment
import ru.dradalio.delta.ui.auth.RegistrationFragment
import ru.dradalio.delta.ui.auth.RemindPasswordFragment
import ru.dradalio.delta.ui.detect.BarcodeFragment
import ru.dradalio.delta.ui.detect.DetectActivity
import ru.dradalio.delta.ui.detect.DetectFragment
import ru.dradalio.delta.ui.inapp.InappAdsFragment
import ru.dradalio.delta.ui.notifications.NotificationsFragment
import ru.dradalio.delta.ui.settings.SettingsActivity
import ru.dradalio.delta.ui.settings.SettingsFragment
import ru.dradalio.delta.ui.track.BarcodeActivity
import ru.dradalio.delta.ui.track.TrackingActivity
import ru.dradalio.delta.ui.track.TrackingFragment
import ru.dradalio.delta.ui.tracklist.TracklistActivity
import ru.dradalio.delta.ui.tracklist.TracklistFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun everyActivityFragmentAndTheServiceIsInjected() {
        // The real application's injector, so the app's own component wiring is what gets checked.
        val injector = app.androidInjector()
        // Instances are created directly and never go through their lifecycle; only inject is
        // called on them.
        for (activity in listOf(AuthActivity(), TracklistActivity(), SettingsActivity(), TrackingActivity(), DetectActivity(), BarcodeActivity())) {
            injector.inject(activity)
            assertNotNull(activity.viewModelFactory)
        }
        for (fragment in listOf(
            AuthMenuFragment(), LoginFragment(), RegistrationFragment(), RemindPasswordFragment(), TracklistFragment(),
            DetectFragment(), TrackingFragment(), SettingsFragment(), NotificationsFragment(), InappAdsFragment(), BarcodeFragment()
        )) {
            injector.inject(fragment)
            assertNotNull(fragment.viewModelFactory)
        }
        val service = FirebaseNotificationService()
        injector.inject(service)
        assertNotNull(service.api)
        assertNotNull(service.notificationUtil)
    }

    @Test
    fun launcherWithNobodySignedInOpensTheSignInMenu() {
        val launcher = launch(Intent(app, TracklistActivity::class.java))
        // Robolectric only records the redirect, so the test launches it by hand from the
        // launcher's next started activity.
        val auth = launch(shadowOf(launcher).nextStartedActivity) as AuthActivity
        assertTrue(launcher.isFinishing)
        assertTrue(auth.supportFragmentManager.fragments.any { it is AuthMenuFragment })
    }

    @Test
    fun afterRegisteringTheTrackListShowsTheUsersTrackings() {
        val stub = startStub()
        // Repositories over the stub that share the default preferences with the app, so the token
        // saved by register is the one the launched activity reads.
        val graph = AppGraph(stub)
        // a list fetched moments ago, maybe another account's, does not stand for the new session's
        prefs.edit().putLong(SettingsRepository.TRACKLIST_REFETCH_TIME, System.currentTimeMillis()).commit()
        // Waits past any non-success values until registration succeeds.
        graph.authRepository.register("a@b.c", "secret").await { it.status == Resource.Status.SUCCESS }
        // Added on the server directly, not in the local database.
        graph.api.addTracking("RA123456789RU", "russian-post", "Books").await()
        val activity = launch(Intent(app, TracklistActivity::class.java))
        // Passes once the title Books appears among the visible texts.
        eventually { "Books" in screenTexts(activity) }
        stub.stop()
    }
}
