/*
 * Two Compose dropdown pickers: a generic string selector and a server selector that shows a flag,
 * the upper-cased server name and a list of servers. Each keeps its own remembered expanded flag,
 * which ExposedDropdownMenuBox toggles and which a dismiss or an item click clears. The arrow
 * icon's rotation is animated from that flag. A chosen item is reported to the caller as its list
 * index through onSelected. When selectedIndex is non-null and the list is non-empty, the shown
 * label is recomputed from list[selectedIndex] on every recomposition, so an out-of-range index
 * throws IndexOutOfBoundsException.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import data.model.internal.ServerSlim
import org.jetbrains.compose.resources.painterResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.pg_earth_flag
import melrefen.composeapp.generated.resources.pg_iran_flag
import screens.theme.AppTheme
import screens.theme.black
import screens.theme.red
import screens.theme.white
import screens.theme.ash
import screens.theme.lilyWhite
import screens.theme.jetBlack
import utils.AppFont

/**
 * String picker. With a null selectedIndex, the label is the last clicked item's text and starts
 * empty. With a non-null selectedIndex, the label follows it, so the caller should update it from
 * onSelected or a click is overwritten on the next recomposition.
 */
@Composable
fun AppSelect(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    list: List<String> = listOf(),
    selectedIndex: Int? = null,
    textStyle: TextStyle = AppTheme.typography.labelLarge,
    textColor: Color = AppTheme.color.onBackground,
    interactionSource: MutableInteractionSource,
    onSelected: ((index: Int) -> Unit)? = null,
) {
    // Open state of the menu, kept across recompositions. It is flipped by the anchor and reset to
    // false by dismiss or by picking an item.
    var expanded by remember { mutableStateOf(false) }
    // Written both during composition (below) and in the item click handler. Whichever ran last
    // before drawing is what the label shows.
    var selectedOptionText by remember { mutableStateOf("") }
    var selectIndex by remember { mutableStateOf(0) }
    if (selectedIndex != null)
        if (list.isNotEmpty())
            selectedOptionText = list[selectedIndex]
    // The arrow turns from 0 to 180 degrees over 300 ms only while the menu is open and enabled. A
    // disabled picker keeps the arrow at 0 even if expanded is true.
    val animateRotate by animateFloatAsState(targetValue = if (expanded && enabled) 180F else 0F, animationSpec = tween(300))
    // The outer box reports press and hover through the caller's interactionSource and shows no
    // ripple, because its indication is null. It also gives the hand cursor on hover.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(red, RoundedCornerShape(5.dp))
            .padding(vertical = 4.dp)
            .wrapContentWidth()
            .clickable(interactionSource, null, enabled) {
            }
            .pointerHoverIcon(PointerIcon.Hand)
    ) {
        // The toggle runs even when disabled. Visibility of the menu is gated on enabled
        // separately, so a disabled picker can hold expanded = true without showing anything.
        ExposedDropdownMenuBox(expanded, { expanded = !expanded }) {
            Row(
                Modifier
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the label take the remaining row width, which pins the arrow
                // icon to the end.
                AppText(
                    text = selectedOptionText, style = textStyle,
                    color = textColor, fontSize = 14.sp,
                    modifier = Modifier
                        .weight(1f).background(Color.Transparent)
                        .padding(horizontal = 8.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                )
                Icon(
                    Icons.Rounded.ArrowDropDown, "", Modifier.rotate(animateRotate), tint = AppTheme.color.onSecondary
                )
            }

            // The menu is visible only when both expanded and enabled are true.
            ExposedDropdownMenu(
                expanded = expanded && enabled,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(white, RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
            ) {
                // Items are keyed by position, so duplicate strings still report different
                // indices. A click sets the label, closes the menu and then notifies the caller.
                for (index in list.indices) {
                    DropdownMenuItem(onClick = {
                        selectedOptionText = list[index]
                        expanded = false
                        selectIndex = index
                        onSelected?.invoke(index)
                    }) {
                        AppText(
                            text = list[index],
                            color = black,
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Server picker. Unlike AppSelect, an item click only closes the menu and reports the index. The
 * header name changes only when the caller passes a new selectedIndex.
 */
@Composable
fun ServerSelect(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isAuto: Boolean = false,
    list: List<ServerSlim> = listOf(),
    selectedIndex: Int? = null,
    textStyle: TextStyle = AppTheme.typography.labelLarge,
    textColor: Color = black,
    onSelected: ((index: Int) -> Unit)? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    var selectedServerName by remember { mutableStateOf("") }
    var selectPing by remember { mutableStateOf(0) }
    if (selectedIndex != null)
        if (list.isNotEmpty()) {
            // A server with a null name shows an empty header rather than failing.
            selectedServerName = list[selectedIndex].name ?: ""
            selectPing = list[selectedIndex].ping
        }
    // isAuto locks the picker. The arrow stays at 0, the menu stays hidden, the background is
    // jetBlack and the cursor is the default one.
    val animateRotate by animateFloatAsState(targetValue = if (expanded && enabled && !isAuto) 180F else 0F, animationSpec = tween(300))
    // Background colour example: enabled, not auto and open gives ash; the same but closed gives
    // lilyWhite; disabled or auto gives jetBlack. Each change fades over 300 ms.
    val animateColor by animateColorAsState(if (!isAuto && enabled) {
        if (expanded) ash else lilyWhite
    } else jetBlack, tween(300))
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // fillMaxWidth makes the anchor row span the whole box given by the caller's modifier.
        ExposedDropdownMenuBox(expanded, { expanded = !expanded },
            modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .background(animateColor, RoundedCornerShape(8.dp))
                    .pointerHoverIcon(
                        if (!isAuto && enabled) PointerIcon.Hand else PointerIcon.Default
                    )
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppSpacerH(5.dp)
                // Flag choice is a case-insensitive substring test. For example, a name such as
                // "Iran 1" gives the Iran flag, while "Germany" gives the earth flag. An empty
                // name always gives the earth flag.
                AppImage(
                    Modifier.padding(7.dp),
                    if (selectedServerName.contains("iran", true))
                        painterResource(Res.drawable.pg_iran_flag) else painterResource(
                        Res.drawable.pg_earth_flag
                    )
                )
                // The 100 dp minimum width keeps short or empty names from collapsing the header.
                Column(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 100.dp)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,

                    ) {

                    AppText(
                        text = selectedServerName.uppercase(),
                        color = textColor,
                        modifier = Modifier.align(Alignment.Start),
                        style = textStyle.copy(fontFamily = AppFont.gothicMediumFont()),
                    )
                }
                // This spacer absorbs the free width so that the arrow sits at the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Rounded.ArrowDropDown, "", Modifier.rotate(animateRotate),
                        tint = black
                    )
                }


            }

            // A plain DropdownMenu, capped at 350 dp high. IntrinsicSize.Max sizes every item to
            // the widest server name.
            DropdownMenu(expanded = expanded && enabled && !isAuto,
                onDismissRequest = { expanded = false },
                modifier = Modifier.heightIn(max = 350.dp)
                    .width(IntrinsicSize.Max)
                    .background(white, RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))) {
                // Items with a null name show "Error" in the list, while the header shows an empty
                // string for the same server.
                list.forEachIndexed { index, server ->
                    DropdownMenuItem(onClick = {
                        expanded = false;onSelected?.invoke(index)
                    }) {
                        AppText(
                            text = server.name ?: "Error",
                            color = black,
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                        )
                    }
                }
            }
        }
    }
}
