package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ru.dradalio.delta.api.response.BaseResponse

class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/**
 * The server's answer as a Resource; onSuccess runs once for a successful answer, also when its screen has
 * closed before the answer.
 */
fun <T> getResource(source: LiveData<BaseResponse<T>>, onSuccess: (T?) -> Unit = {}): LiveData<Resource<T>> =
    Transformations.map<BaseResponse<T>, Resource<T>>(source) { response ->
        if (response.isSuccessful) {
            onSuccess(response.result)
            Resource.success(response.result)
        } else {
            Resource.error(response.error?.message, response.result)
        }
    }.also { it.observeForever { } }
