/*
 * Dagger module that builds the Retrofit ApiService. An OkHttp interceptor adds the language and
 * the stored token to each request and passes every response to ErrorUtil. The base URL comes from
 * ApiHostManager, which chooses among hosts listed in resources.
 */
package ru.dradalio.delta.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dradalio.delta.R
import ru.dradalio.delta.api.ApiHostManager
import ru.dradalio.delta.api.ApiService
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.util.ErrorUtil
import ru.dradalio.delta.util.LocaleManager

@Module
class NetworkModule {
    /**
     * Hosts come from the api_hosts string array resource, kept in resource order.
     */
    @Provides
    @Singleton
    internal fun provideApiHosts(context: Context): List<String> = context.resources.getStringArray(R.array.api_hosts).toList()

    @Provides
    @Singleton
    internal fun provideApiHostManager(prefs: SharedPreferences, hosts: List<String>): ApiHostManager = ApiHostManager(prefs, hosts)

    /**
     * Each request carries the session's token and the chosen language; ErrorUtil turns failed answers
     * into the user's message.
     */
    @Provides
    @Singleton
    internal fun provideApi(
        context: Context,
        prefs: SharedPreferences,
        errorUtil: ErrorUtil,
        gson: Gson,
        localeManager: LocaleManager,
        apiHostManager: ApiHostManager
    ): ApiService {
        // The interceptor reads the language and the token again on every request, so a login or
        // logout applies to the next call without a new client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("Accept-Language", localeManager.language)
            // When no token is stored, no Authorization header is sent.
            prefs.getString(AuthRepository.TOKEN, null)?.let { request.header("Authorization", "Bearer $it") }
            errorUtil.check(chain.proceed(request.build()))
        }.build()
        // The base URL is read once, when this singleton is built.
        return Retrofit.Builder()
            .baseUrl(apiHostManager.host)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }
}
