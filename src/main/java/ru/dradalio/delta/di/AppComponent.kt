package ru.dradalio.delta.di

import dagger.android.AndroidInjector
import ru.dradalio.delta.Application

/**
 * Implemented by the given DaggerAppComponent (AppModule, NetworkModule and the di/android modules).
 */
interface AppComponent : AndroidInjector<Application> {
    abstract class Factory {
        abstract fun create(application: Application): AppComponent
    }
}
