package ru.dradalio.delta.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Database and other blocking work runs on one background thread, in the order it is given.
 */
class AppExecutors @Inject constructor() {
    fun runAsync(block: () -> Unit) {
        background.execute(block)
    }

    /**
     * Runs background off the main thread, then hands its result to onMain on the main thread.
     */
    fun <T> runAsync(background: () -> T, onMain: (T) -> Unit) {
        Companion.background.execute {
            val result = background()
            Handler(Looper.getMainLooper()).post { onMain(result) }
        }
    }

    companion object {
        private val background = Executors.newSingleThreadExecutor { Thread(it, "db").apply { isDaemon = true } }
    }
}
