package utils

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileOutputStream

object Streams {
    fun createFileInAppData(fileName: String): File {
        // Resolves only where an APPDATA variable exists; anywhere else this throws.
        val appDataPath = System.getenv("APPDATA") ?: throw IllegalStateException("APPDATA environment variable not found!")
        val appFolder = File(appDataPath, "MelreFen")

        if (!appFolder.exists()) {
            appFolder.mkdirs()
        }

        return File(appFolder, fileName)
    }

    /**
     * Downloads a file from the given URL and saves it to the specified destination.
     *
     * @param url The URL of the file to download.
     * @param destination The path where the file should be saved.
     * @param onProgress A callback function that will be invoked periodically with the download progress (in percentage).
     */
    suspend fun downloadFile(
        url: String,
        destination: String,
        onProgress: (downloadProgress: Float, downloadedMb: Float, totalMb: Float, isDownloadFinished: Boolean) -> Unit
    ) {
        val client = HttpClient(CIO) { expectSuccess = true }
        var isDownloadFinished = false

        try {
            val statement = client.prepareGet {
                url(url)
            }

            statement.execute { response ->
                val contentLength: Long = response.contentLength() ?: -1
                // For example, 5,242,880 bytes gives a totalMb of 5.0, and -1 marks an unknown
                // size.
                val totalMb = if (contentLength > 0) contentLength.toFloat() / (1024 * 1024) else -1f
                val channel: ByteReadChannel = response.bodyAsChannel()

                FileOutputStream(File(destination)).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesReadTotal: Long = 0

                    // readAvailable returns -1 once the channel is closed and drained, which also
                    // ends the loop.
                    while (!channel.isClosedForRead) {
                        val bytesRead = channel.readAvailable(buffer)
                        if (bytesRead == -1) break

                        outputStream.write(buffer, 0, bytesRead)
                        bytesReadTotal += bytesRead

                        // Without a Content-Length, no progress is reported until the final call.
                        if (contentLength > 0) {
                            // For example, 2,621,440 of 5,242,880 bytes gives 50.0.
                            val progress = (bytesReadTotal.toFloat() / contentLength) * 100
                            val downloadedInMb = bytesReadTotal.toFloat() / (1024 * 1024)
                            onProgress(progress, downloadedInMb, totalMb, isDownloadFinished)
                        }
                    }
                }
            }
            isDownloadFinished = true
        } catch (e: Exception) {
            // Download errors (an HTTP error status among them) are swallowed and leave
            // isDownloadFinished false, so no finish callback follows.
            e.localizedMessage
        } finally {
            // Only a complete download gives callers the one finished callback with 100 and
            // zeroed sizes.
            if (isDownloadFinished) onProgress(100f, 0f, 0f, isDownloadFinished)
            client.close()
        }
    }


    fun escapeBackslashes(path: String?): String? {
        // Each backslash is doubled, so C:\dir becomes C:\\dir; null stays null.
        return path?.replace("\\", "\\\\")
    }


}
