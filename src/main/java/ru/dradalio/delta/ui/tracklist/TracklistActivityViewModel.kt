/*
 * Reads the sign-in state from AuthRepository each time it is asked for, not once.
 */
package ru.dradalio.delta.ui.tracklist

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.AuthRepository

class TracklistActivityViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {
    val isSignedIn get() = authRepository.isSignedIn
}
