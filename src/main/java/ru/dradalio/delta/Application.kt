/*
 * Creates the app's Dagger component, then applies the injected LocaleManager to the application,
 * which works only after super.onCreate has filled the injected fields.
 */
package ru.dradalio.delta

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import ru.dradalio.delta.di.DaggerAppComponent
import ru.dradalio.delta.util.LocaleManager

class Application : DaggerApplication() {
    @Inject
    lateinit var localeManager: LocaleManager

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = DaggerAppComponent.factory().create(this)

    override fun onCreate() {
        super.onCreate()
        localeManager.apply(this)
    }
}
