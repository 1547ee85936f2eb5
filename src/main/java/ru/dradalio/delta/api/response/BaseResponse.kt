package ru.dradalio.delta.api.response

/**
 * The server's answer: a result, or an error whose message is shown to the user.
 */
class BaseResponse<T>(val result: T? = null, val error: Error? = null) {
    val isSuccessful: Boolean
        get() = error == null

    class Error(val message: String?)
}
