/*
 * Dagger module in which every method makes dagger.android generate an injector for one activity
 * type. Activities not listed here cannot be injected this way.
 */
package ru.dradalio.delta.di.android

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.dradalio.delta.ui.auth.AuthActivity
import ru.dradalio.delta.ui.detect.DetectActivity
import ru.dradalio.delta.ui.settings.SettingsActivity
import ru.dradalio.delta.ui.track.BarcodeActivity
import ru.dradalio.delta.ui.track.TrackingActivity
import ru.dradalio.delta.ui.tracklist.TracklistActivity

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector
    abstract fun contributeAuthActivity(): AuthActivity

    /**
     * Dagger keys each injector on the return type, not on the method name, so this one serves
     * TracklistActivity.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): TracklistActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeCheckpointsActivity(): TrackingActivity

    @ContributesAndroidInjector
    abstract fun contributeSearchActivity(): DetectActivity

    @ContributesAndroidInjector
    abstract fun contributeBarcodeActivity(): BarcodeActivity
}
