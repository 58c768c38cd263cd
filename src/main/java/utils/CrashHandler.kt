package utils

import android.content.Context
import android.util.Log

/**
 * Records an uncaught exception, then hands it to the handler that was the default before, so the
 * process ends as Android ends it.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "Uncaught exception in thread ${thread.name}", throwable)
        previousHandler?.uncaughtException(thread, throwable)
    }
}
