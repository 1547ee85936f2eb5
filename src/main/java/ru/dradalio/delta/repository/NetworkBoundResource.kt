package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.util.AppExecutors

/**
 * Shows what the database holds at once; asks the server when fetching is on or on refetch(), saves
 * its answer off the main thread, and the database then shows it.
 */
abstract class NetworkBoundResource<T>(private val appExecutors: AppExecutors) {
    private val result = MediatorLiveData<Resource<T>>()
    private var fetch = false
    private var dbSource: LiveData<T>? = null

    protected abstract fun loadFromDb(): LiveData<T>

    protected abstract fun createCall(): LiveData<out BaseResponse<*>>

    protected abstract fun saveCallResult(response: BaseResponse<*>)

    fun shouldFetch(fetch: Boolean): NetworkBoundResource<T> = apply { this.fetch = fetch }

    fun asLiveData(): LiveData<Resource<T>> {
        if (dbSource == null) {
            val source = loadFromDb()
            dbSource = source
            result.addSource(source) { result.value = Resource.success(it) }
        }
        if (fetch) refetch()
        return result
    }

    fun refetch() {
        result.value = Resource.loading(result.value?.data)
        val call = createCall()
        result.addSource(call) { response ->
            result.removeSource(call)
            if (response.isSuccessful) {
                appExecutors.runAsync { saveCallResult(response) }
            } else {
                result.value = Resource.error(response.error?.message, result.value?.data)
                // The error is shown once; a screen made again later shows what the database holds.
                result.value = Resource.success(result.value?.data)
            }
        }
    }
}
