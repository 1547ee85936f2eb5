/*
 * Dagger module for app-wide singletons: the application as Context, the default
 * SharedPreferences, a Gson set to the API's date format, and the Room database.
 */
package ru.dradalio.delta.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dradalio.delta.Application
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.database.AppDatabase

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    /**
     * PreferenceManager from android.preference is deprecated, so the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    @Provides
    @Singleton
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Gson parses and writes dates in Api.DATE_FORMAT.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setDateFormat(Api.DATE_FORMAT).create()

    /**
     * The database is stored in the file "delta.db".
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "delta.db").build()
}
