/*
 * Gives fragments Dagger injection and the view-model factory they pass to ViewModelProvider.
 */
package ru.dradalio.delta.ui.base

import dagger.android.support.DaggerFragment
import javax.inject.Inject
import ru.dradalio.delta.di.android.viewmodel.ViewModelFactory

abstract class BaseFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
