/*
 * Provides a composable lambda with a BoxScope receiver that draws the face of a split-tunnel
 * button. The face is a rounded row filled with lilyWhite, at least 80dp wide and 50dp tall. It
 * holds a 24dp icon, an 8dp gap and a jetBlack 12sp label, all centered. Because the lambda is a
 * BoxScope extension, it fits any slot that expects Box content.
 */
package screens.view.melreFen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import components.AppImage
import components.AppSpacerH
import components.AppText

import org.jetbrains.compose.resources.painterResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.pg_split_tunnel

import screens.theme.jetBlack
import screens.theme.lilyWhite

internal val splitTunnelButtonContent: @Composable BoxScope.() -> Unit =
    @Composable {
        // defaultMinSize only sets a lower bound, so a wider icon and label push the row past 80dp
        // while the height stays fixed at 50dp.
        Row(
            Modifier
                .background(lilyWhite, RoundedCornerShape(8.dp))
                .defaultMinSize(minWidth = 80.dp)
                .height(50.dp)
                .padding(
                    horizontal = 8.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppImage(
                Modifier.size(24.dp),
                painter = painterResource(Res.drawable.pg_split_tunnel),
                contentDescription = "Tunnel Settings",
            )

            AppSpacerH(8.dp)

            AppText(
                text = "Split tunnel",
                color = jetBlack,
                fontSize = 12.sp,
                lineHeight = 12.sp,
            )
        }
    }
