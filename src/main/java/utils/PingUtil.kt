/*
 * Measures a rough round trip to a host in milliseconds, or returns -1 when it can't be reached
 * within 500 ms or any step throws.
 */
package utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.util.GregorianCalendar

object PingUtil {
    suspend fun getPing(ip: String): Long {
        return withContext(Dispatchers.IO) { // Move to IO thread
            try {
                val address = InetAddress.getByName(ip)
                // Timing starts after name resolution, so lookup time is not counted; a start of
                // 1000 and an end of 1042 give 42.
                val startTime = GregorianCalendar().timeInMillis
                val reachable = address.isReachable(500)
                if (reachable) {
                    val endTime = GregorianCalendar().timeInMillis
                    endTime - startTime // Return ping in ms
                } else {
                    -1 // Unreachable
                }
            } catch (e: Exception) {
                -1 // Error case
            }
        }
    }
}
