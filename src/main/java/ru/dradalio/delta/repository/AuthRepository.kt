/*
 * Handles the account session: it registers, logs in, asks for a password reminder and logs out. A
 * successful sign-in stores the token in the shared preferences, where NetworkModule reads it for
 * every request, and passes the user to UserRepository.
 */
package ru.dradalio.delta.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.response.AuthResult
import ru.dradalio.delta.api.response.BaseResponse

/**
 * The session: its token is kept in the default SharedPreferences.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val api: Api,
    private val prefs: SharedPreferences,
    private val userRepository: UserRepository
) {
    /**
     * Only checks that a token is stored; the token is not checked with the server.
     */
    val isSignedIn: Boolean
        get() = prefs.getString(TOKEN, null) != null

    fun register(email: String, password: String): LiveData<Resource<AuthResult>> = signIn(api.register(email, password))

    fun login(email: String, password: String): LiveData<Resource<AuthResult>> = signIn(api.login(email, password))

    fun remindPassword(email: String): LiveData<Resource<String>> = getResource(api.remindPassword(email))

    /**
     * Removes only the token; the stored user and its data stay until the next sign-in.
     */
    fun logout() {
        prefs.edit().remove(TOKEN).apply()
    }

    /**
     * getResource calls this only for a successful answer; if that answer has no result, nothing
     * is stored.
     */
    private fun signIn(source: LiveData<BaseResponse<AuthResult>>) = getResource(source) { result ->
        result?.let {
            // A new session's list is fetched anew: the stored one may be another account's, cleared by saveUser.
            prefs.edit().putString(TOKEN, it.token).remove(SettingsRepository.TRACKLIST_REFETCH_TIME).apply()
            // The token is written before the user is saved.
            userRepository.saveUser(it.user)
        }
    }

    companion object {
        const val TOKEN = "token"
    }
}
