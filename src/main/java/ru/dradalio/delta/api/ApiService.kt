/*
 * Declares the server's endpoints for Retrofit. The paths are relative, so they resolve against
 * the base URL Retrofit is built with. Each method returns an unstarted Call whose body decodes
 * into BaseResponse, and Api enqueues that Call.
 */
package ru.dradalio.delta.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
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

interface ApiService {
    /**
     * register and login send AuthParams with an email and a password; remindPassword sends the
     * same type with only the email.
     */
    @POST("auth/register")
    fun register(@Body params: AuthParams): Call<BaseResponse<AuthResult>>

    @POST("auth/login")
    fun login(@Body params: AuthParams): Call<BaseResponse<AuthResult>>

    @POST("auth/remind")
    fun remindPassword(@Body params: AuthParams): Call<BaseResponse<String>>

    @GET("user")
    fun user(): Call<BaseResponse<User>>

    /**
     * The token travels as a URL query parameter on a POST with no body.
     */
    @POST("user/push-token")
    fun pushToken(@Query("token") token: String): Call<BaseResponse<String>>

    @GET("trackings")
    fun trackingList(): Call<BaseResponse<TrackingList>>

    @POST("trackings")
    fun addTracking(@Body params: AddTrackingParams): Call<BaseResponse<TrackingItem>>

    @GET("trackings/{id}")
    fun tracking(@Path("id") id: Long): Call<BaseResponse<TrackingItem>>

    /**
     * The id goes in the path, while the body carries the partial update.
     */
    @PUT("trackings/{id}")
    fun updateTracking(@Path("id") id: Long, @Body params: UpdateTracking): Call<BaseResponse<String>>

    @PUT("trackings")
    fun updateTrackingList(@Body params: UpdateTrackingListParams): Call<BaseResponse<String>>

    @GET("detect")
    fun detect(@Query("number") trackingNumber: String): Call<BaseResponse<Detection>>
}
