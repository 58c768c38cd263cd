/*
 * Resolves resource paths under one fixed composeResources prefix, either reading the file's bytes
 * in a suspend call or returning its URI as a string; the nested objects are empty holders.
 */
package melrefen.composeapp.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/melrefen.composeapp.generated.resources/" + path)

  /**
   * Declared to throw URISyntaxException or MissingResourceException, so Java callers must handle
   * both.
   */
  @ExperimentalResourceApi
  @Throws(URISyntaxException::class, MissingResourceException::class)
  fun getUri(path: String): String =
    getResourceUri("composeResources/melrefen.composeapp.generated.resources/" + path)

  internal object drawable
  internal object font
  internal object string
  internal object plurals
  internal object array
}
