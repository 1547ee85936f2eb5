/*
 * Wraps each ApiService call so the caller gets a LiveData that later holds a BaseResponse.
 * asLiveData enqueues every call straight away. Its callback posts either the parsed body or an
 * error BaseResponse built from a string resource, so observers always receive a response and
 * never an exception. The Application is used only to resolve those messages.
 */
package ru.dradalio.delta.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.dradalio.delta.Application
import ru.dradalio.delta.R
import ru.dradalio.delta.api.entity.TrackingItem
import ru.dradalio.delta.api.entity.TrackingList
import ru.dradalio.delta.api.entity.User
import ru.dradalio.delta.api.request.auth.AuthParams
import ru.dradalio.delta.api.request.tracking.AddTrackingParams
import ru.dradalio.delta.api.request.tracking.UpdateTracking
import ru.dradalio.delta.api.request.tracking.UpdateTrackingListParams
import ru.dradalio.delta.api.response.AuthResult
import ru.dradalio.delta.api.response.BaseResponse
import ru.dradalio.delta.model.Detection

/**
 * The server's calls as LiveData; a failed call gives a BaseResponse with the user's message.
 */
class Api @Inject constructor(
    private val apiService: ApiService,
    private val application: Application
) {
    /**
     * Returns a fresh Call on each read and does not enqueue it, so the caller decides how and
     * when to run it.
     */
    val trackingListCall: Call<BaseResponse<TrackingList>>
        get() = apiService.trackingList()

    fun trackingList(): LiveData<BaseResponse<TrackingList>> = apiService.trackingList().asLiveData()

    fun tracking(id: Long): LiveData<BaseResponse<TrackingItem>> = apiService.tracking(id).asLiveData()

    fun addTracking(trackingNumber: String, courierSlug: String, title: String?): LiveData<BaseResponse<TrackingItem>> =
        apiService.addTracking(AddTrackingParams(trackingNumber, courierSlug, title)).asLiveData()

    fun detect(trackingNumber: String): LiveData<BaseResponse<Detection>> = apiService.detect(trackingNumber).asLiveData()

    /**
     * Parameters left null stay null in UpdateTracking, so only the given fields are sent as
     * changes; the id goes in both the path and the body.
     */
    fun updateTrackingById(
        id: Long,
        title: String? = null,
        archived: Boolean? = null,
        deleted: Boolean? = null,
        unread: Boolean? = null,
        notificationDate: Date? = null
    ): LiveData<BaseResponse<String>> =
        apiService.updateTracking(id, UpdateTracking(id, title, archived, deleted, unread, notificationDate)).asLiveData()

    fun updateTrackingList(params: UpdateTrackingListParams): LiveData<BaseResponse<String>> =
        apiService.updateTrackingList(params).asLiveData()

    fun register(email: String, password: String): LiveData<BaseResponse<AuthResult>> =
        apiService.register(AuthParams(email, password)).asLiveData()

    fun login(email: String, password: String): LiveData<BaseResponse<AuthResult>> =
        apiService.login(AuthParams(email, password)).asLiveData()

    fun remindPassword(email: String): LiveData<BaseResponse<String>> =
        apiService.remindPassword(AuthParams(email)).asLiveData()

    fun user(): LiveData<BaseResponse<User>> = apiService.user().asLiveData()

    fun sendPushToken(token: String): LiveData<BaseResponse<String>> = apiService.pushToken(token).asLiveData()

    /**
     * The request starts when this runs, not when the LiveData gets an observer; postValue lets
     * the value be set from whichever thread runs the callback.
     */
    private fun <T> Call<BaseResponse<T>>.asLiveData(): LiveData<BaseResponse<T>> {
        val data = MutableLiveData<BaseResponse<T>>()
        enqueue(object : Callback<BaseResponse<T>> {
            override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                // An HTTP error status or an empty body leaves body() null, and that case is
                // reported as a server error.
                data.postValue(response.body() ?: error(R.string.error_server))
            }

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                // Failing to get a usable response at all, such as no connection or a body that
                // cannot be converted, is reported as a network error.
                data.postValue(error(R.string.error_network))
            }
        })
        return data
    }

    private fun <T> error(message: Int): BaseResponse<T> =
        BaseResponse(error = BaseResponse.Error(application.getString(message)))

    companion object {
        // Date pattern with milliseconds and a numeric zone offset such as +0300.
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
