package com.example.radarpro

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: runs the app against the stand-in backend, lets the
 * splash go on, saves a screenshot of the screen it reaches to target/screens/ and prints its texts.
 * Run with: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {
    @Test
    fun start() {
        waitFor("PLUS", seconds = 60)
        repeat(30) { step() }
        val file = File("target/screens/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${file.absolutePath}")
        println("Texts on the screen:\n" + texts().joinToString("\n"))
    }
}
