/*
 * Keeps one shared composable lambda that draws the flush-refresh vector resource as a 12 dp icon
 * whose content description is "Flush DNS".
 */
package screens.view.dns

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_flush_refresh

/**
 * As a Kotlin object, this is created once, so every reference to flushIcon gets the same lambda
 * instance.
 */
internal object DnsScreenSingletons {
    // Icon of the flush DNS action
    val flushIcon: @Composable () -> Unit = {
        Icon(
            imageVector = vectorResource(Res.drawable.ic_flush_refresh),
            contentDescription = "Flush DNS",
            modifier = Modifier.size(12.dp),
        )
    }
}
