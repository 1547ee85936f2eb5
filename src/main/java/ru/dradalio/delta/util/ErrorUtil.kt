/*
 * Turns any failed HTTP response into a 200 response whose JSON body holds a message from string
 * resources, so callers parse errors in one shape. A 401 also removes the saved token before the
 * response is rebuilt.
 */
package ru.dradalio.delta.util

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import ru.dradalio.delta.R
import ru.dradalio.delta.repository.AuthRepository

class ErrorUtil @Inject constructor(
    private val context: Context,
    private val prefs: SharedPreferences
) {
    /**
     * A failed answer becomes a BaseResponse that carries the user's message; an unauthorized one
     * also ends the session.
     */
    fun check(response: Response): Response {
        if (response.isSuccessful) return response
        val unauthorized = response.code() == 401
        if (unauthorized) prefs.edit().remove(AuthRepository.TOKEN).apply()
        // The original body is closed because a new body replaces it.
        response.close()
        val message = context.getString(if (unauthorized) R.string.error_unauthorized else R.string.error_server)
        val body = JSONObject().put("error", JSONObject().put("message", message)).toString()
        // Body shape is {"error":{"message":...}}; for example, a 500 becomes a 200 carrying the
        // server error string.
        return response.newBuilder().code(200).body(ResponseBody.create(MediaType.get("application/json"), body)).build()
    }
}
