/*
 * Draws a 60 dp top bar with an image on the left and a 20 dp back icon on the right that pops the
 * navigator when clicked. Two overloads share this layout and differ in the left image and its
 * height, the hover cursor, and whether a rollback event is posted. Under Kotlin overload
 * resolution, a call with only a navigator picks the second overload because it needs no default
 * argument. The first overload runs only when rollbackToMainScreen is passed explicitly.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import event_bus.Event
import event_bus.EventBus
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_back
import melrefen.composeapp.generated.resources.ic_logo
import melrefen.composeapp.generated.resources.ic_newlogo

// Back button pops the screen; when rollbackToMainScreen is set, the main screen is told to roll back as well.
@Composable
fun AppTopBarPage(navigator: Navigator, rollbackToMainScreen: Boolean = true) {

    // The inner Row fills the whole width, so the CenterEnd alignment has little effect here. The
    // 25 dp horizontal padding insets both icons from the edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 25.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both inner rows take weight 1f, so each gets half of the padded width. This one
            // starts its image at the left edge, and the next one pushes the back icon to the
            // right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AppImage(
                    modifier = Modifier.height(40.dp),
                    painter = painterResource(Res.drawable.ic_logo),
                    contentScale = ContentScale.Fit
                )
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                AppImage(
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .clickable {
                            // The screen is popped first, and the event is posted afterwards in
                            // the same click handler. With rollbackToMainScreen false, only the
                            // pop happens.
                            navigator.pop()
                            if (rollbackToMainScreen)
                                EventBus.post(Event.RollbackToMainScreen)
                        },
                    imageVector = vectorResource(Res.drawable.ic_back),
                    contentScale = ContentScale.Fit
                )
            }

        }
    }
}


/**
 * Same layout as the overload above, but with a 30 dp ic_newlogo image, no rollback event and a
 * hand cursor on hover. Plain AppTopBarPage(navigator) calls land here.
 */
@Composable
fun AppTopBarPage(navigator: Navigator) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 25.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AppImage(
                    modifier = Modifier.height(30.dp),
                    painter = painterResource(Res.drawable.ic_newlogo),
                    contentScale = ContentScale.Fit
                )
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                AppImage(
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .clickable {
                            // No event is posted here, so listeners of RollbackToMainScreen are
                            // not notified when this bar's back icon is clicked.
                            navigator.pop()
                        }
                        .pointerHoverIcon(PointerIcon.Hand),
                    imageVector = vectorResource(Res.drawable.ic_back),
                    contentScale = ContentScale.Fit
                )
            }

        }
    }
}
