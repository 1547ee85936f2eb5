/*
 * Lets dagger.android inject the Firebase messaging service, which has no injector otherwise.
 */
package ru.dradalio.delta.di.android

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.dradalio.delta.notifications.FirebaseNotificationService

@Module
abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract fun contributeFirebaseNotificationService(): FirebaseNotificationService
}
