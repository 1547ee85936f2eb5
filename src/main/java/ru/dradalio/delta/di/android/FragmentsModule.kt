/*
 * Dagger module in which every method makes dagger.android generate an injector for one fragment
 * type: the auth screens, track list, detection, tracking, settings, notifications, in-app ads and
 * barcode fragments. The return type decides which fragment each injector serves; the method names
 * have no effect.
 */
package ru.dradalio.delta.di.android

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.dradalio.delta.ui.auth.AuthMenuFragment
import ru.dradalio.delta.ui.auth.LoginFragment
import ru.dradalio.delta.ui.auth.RegistrationFragment
import ru.dradalio.delta.ui.auth.RemindPasswordFragment
import ru.dradalio.delta.ui.detect.BarcodeFragment
import ru.dradalio.delta.ui.detect.DetectFragment
import ru.dradalio.delta.ui.inapp.InappAdsFragment
import ru.dradalio.delta.ui.notifications.NotificationsFragment
import ru.dradalio.delta.ui.settings.SettingsFragment
import ru.dradalio.delta.ui.track.TrackingFragment
import ru.dradalio.delta.ui.tracklist.TracklistFragment

@Module
abstract class FragmentsModule {
    /**
     * A fragment type that is missing from this list has no injector factory, so injecting it
     * fails at run time.
     */
    @ContributesAndroidInjector
    abstract fun contributeAuthMenuFragment(): AuthMenuFragment

    @ContributesAndroidInjector
    abstract fun contributeLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    abstract fun contributeRegistrationFragment(): RegistrationFragment

    @ContributesAndroidInjector
    abstract fun contributeRemindPasswordFragment(): RemindPasswordFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackingListFragment(): TracklistFragment

    @ContributesAndroidInjector
    abstract fun contributeSearchFragment(): DetectFragment

    @ContributesAndroidInjector
    abstract fun contributeTrackingFragment(): TrackingFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeInappAdsFragment(): InappAdsFragment

    /**
     * The return type is the BarcodeFragment from ui.detect.
     */
    @ContributesAndroidInjector
    abstract fun contributeBarcodeFragment(): BarcodeFragment
}
