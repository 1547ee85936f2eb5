/*
 * Is the base for activities that use Dagger injection. onCreate injects the fields, applies the
 * saved locale and only then runs the platform setup. The activity also acts as the Android
 * injector for the fragments it hosts.
 */
package ru.dradalio.delta.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.dradalio.delta.Application
import ru.dradalio.delta.di.android.viewmodel.ViewModelFactory

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the locale come before super.onCreate, so fragments restored there find
        // the injector and the chosen language.
        AndroidInjection.inject(this)
        (application as Application).localeManager.apply(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
