/*
 * Renders a server picker: a header row of action buttons above a scrolling list of server
 * categories, each of which can open to show its servers with ping and load. ExpandableServerlist
 * owns all the state, and passes each category to ExpandableListItem with a flag and a toggle
 * callback. That state is which category is open, whether the ordering popup is showing, and the
 * label of the current ordering. Ordering, refreshing, auto-selection and server choice are not
 * done here; each is handed to a nullable callback from the caller. A missing callback therefore
 * makes the matching control do nothing beyond its local state changes.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil3.compose.AsyncImage
import components.AppSpacerV
import components.AppText
import components.AppTextButton
import data.enums.ServerOrderMode
import data.model.internal.ServerCategory
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.auto_select
import melrefen.composeapp.generated.resources.ic_bolt
import melrefen.composeapp.generated.resources.ic_order
import melrefen.composeapp.generated.resources.ic_plus
import melrefen.composeapp.generated.resources.ic_refresh
import melrefen.composeapp.generated.resources.name
import melrefen.composeapp.generated.resources.order_by
import melrefen.composeapp.generated.resources.ping
import melrefen.composeapp.generated.resources.refresh
import melrefen.composeapp.generated.resources.server_load
import screens.theme.graphite
import screens.theme.jetBlack
import screens.theme.red
import screens.theme.Red500
import screens.theme.silver
import screens.theme.successDark
import screens.theme.WarningDark
import screens.theme.white

/**
 * Stateful container that shows items in the order given. Any sorting requested through orderBy
 * appears only when the caller passes a reordered items list.
 */
@Composable
fun ExpandableServerlist(
    items: List<ServerCategory>,
    onServerSelected: ((String) -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onAutoSelect: (() -> Unit)? = null,
    orderBy: ((ServerOrderMode) -> Unit)? = null,
) {
    // Position in items of the single open category, or -1 when none is open. It tracks a
    // position, not a category, so if items changes order the open row stays at the same position.
    var selectedItem by remember { mutableStateOf(-1) }
    // Kept as a MutableState object rather than a delegated var, so the click handlers and the
    // popup read and write it through value.
    val dropdownMenuIsExpand = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // The localized labels are read during composition so that the click lambdas can assign them
    // to the label. Those lambdas are not composable and cannot call stringResource themselves.
    val orderModeByName = stringResource(Res.string.name)
    val orderModeByPing = stringResource(Res.string.ping)
    val orderModeByLoad = stringResource(Res.string.server_load)
    // The label state is keyed on the three strings. A change in any of them recreates the state,
    // which falls back to the name label whatever ordering was chosen before.
    var orderModeText = remember(orderModeByName, orderModeByPing, orderModeByLoad) {
        mutableStateOf(orderModeByName)
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only forwards the request to the caller; neither the list nor any local state is
            // changed here.
            AppTextButton(
                text = stringResource(Res.string.auto_select),
                border = BorderStroke(2.dp, silver),
                icon = vectorResource(Res.drawable.ic_bolt),
                contentPadding = PaddingValues(start = 8.dp, end = 10.dp),
                iconModifier = Modifier.size(25.dp),
                fontSize = 10.sp,
                lineHeight = 10.sp,
                onClick = {
                    onAutoSelect?.invoke()
                },

                )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the current ordering as the order_by text, a colon and the chosen label,
                // for example the ping label after Ping was picked. Each click flips the popup
                // open or shut.
                AppTextButton(
                    text = "${stringResource(Res.string.order_by)}: ${orderModeText.value}",
                    modifier = Modifier.padding(0.dp),
                    border = BorderStroke(2.dp, silver),
                    icon = vectorResource(Res.drawable.ic_order),
                    contentPadding = PaddingValues(start = 8.dp, end = 10.dp),
                    iconModifier = Modifier.size(25.dp),
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    onClick = {
                        dropdownMenuIsExpand.value = !dropdownMenuIsExpand.value
                    },

                    )
                // Clears the open category before asking the caller to reorder by Location and
                // then reload, so no position stays expanded over the new data.
                AppTextButton(
                    text = stringResource(Res.string.refresh),
                    modifier = Modifier.padding(start = 5.dp),
                    border = BorderStroke(2.dp, silver),
                    icon = vectorResource(Res.drawable.ic_refresh),
                    contentPadding = PaddingValues(start = 8.dp, end = 10.dp),
                    iconModifier = Modifier.size(25.dp),
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    onClick = {
                        selectedItem = -1
                        // The reloaded list is ordered by name again, as the label shows.
                        orderBy?.invoke(ServerOrderMode.Location)
                        onRefresh?.invoke()
                        orderModeText.value = orderModeByName
                    },
                )
                // The popup exists in the composition only while the flag is true. Dismissal, each
                // option and the order button are the only places that change the flag.
                if (dropdownMenuIsExpand.value) {
                    // The offset is an IntOffset, so it is in pixels, not dp, and it is applied
                    // relative to the row holding the order and refresh buttons. Being focusable
                    // lets the popup receive the back press it is set to dismiss on.
                    Popup(
                        offset = IntOffset(0, 50),
                        properties = PopupProperties(
                            focusable = true,
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true
                        ),
                        onDismissRequest = { dropdownMenuIsExpand.value = false },

                        ) {
                        Column(
                            modifier = Modifier
                                .background(jetBlack, RoundedCornerShape(8.dp))
                                .border(1.dp, graphite, RoundedCornerShape(8.dp))
                                .widthIn(max = 180.dp)
                        ) {
                            // Each option follows the same order: notify the caller, update the
                            // label, then close. The Name entry maps to ServerOrderMode.Location.
                            AppTextButton(
                                text = stringResource(Res.string.name),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    orderBy?.invoke(ServerOrderMode.Location)
                                    orderModeText.value = orderModeByName
                                    dropdownMenuIsExpand.value = false
                                },
                                shape = RoundedCornerShape(2.dp)
                            )
                            Divider()
                            AppTextButton(
                                text = stringResource(Res.string.ping),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    orderBy?.invoke(ServerOrderMode.Ping)
                                    orderModeText.value = orderModeByPing
                                    dropdownMenuIsExpand.value = false
                                },
                                shape = RoundedCornerShape(2.dp)
                            )
                            Divider()
                            AppTextButton(
                                text = stringResource(Res.string.server_load),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    orderBy?.invoke(ServerOrderMode.Load)
                                    orderModeText.value = orderModeByLoad
                                    dropdownMenuIsExpand.value = false
                                },
                                shape = RoundedCornerShape(2.dp)
                            )
                        }
                    }
                }
            }

        }

        // The Box adds no layout of its own. The scrolling Column inside it holds every category,
        // each followed by a divider.
        Box() {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
            ) {
                // At most one row is marked expanded: the one whose index equals selectedItem, and
                // none when it is -1.
                items.forEachIndexed { index, item ->
                    val isExpanded = selectedItem == index
                    // The toggle closes the row if it is the open one and otherwise opens it,
                    // which also closes any other. For example, with selectedItem 2, tapping row 2
                    // sets -1 and tapping row 0 sets 0.
                    ExpandableListItem(
                        serverCategory = item,
                        expanded = isExpanded,
                        onExpandToggle = {
                            selectedItem = if (isExpanded) -1 else index
                        },
                        onSelected = onServerSelected
                    )
                    Divider()
                }
            }
        }
    }
}

/**
 * Stateless row for one category. It holds no expanded state of its own, draws whatever the parent
 * passes and reports header taps through onExpandToggle.
 */
@Composable
fun ExpandableListItem(
    serverCategory: ServerCategory,
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    onSelected: ((String) -> Unit)? = null,
) {
    // Turns the plus icon to 315 degrees over 500 ms when opening and back to 0 when closing. A
    // plus turned by 315 degrees reads as a cross.
    val rotationAngle by animateFloatAsState(
        targetValue = if (expanded) 315f else 0f,
        animationSpec = tween(500)
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding comes before clip and clickable, so the tap area and its ripple are the rounded
        // rectangle inside the 16 dp margin, not the padded outer box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .pointerHoverIcon(PointerIcon.Hand)
                .clickable(onClick = { onExpandToggle.invoke() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The image is loaded asynchronously from whatever serverCategory.image holds and has
            // no content description.
            AsyncImage(
                model = serverCategory.image,
                modifier = Modifier.size(40.dp),
                contentDescription = null,
            )
            // A null category name shows the fixed text "Category"; in the same way, a null server
            // name below shows "Server".
            AppText(
                text = serverCategory.name ?: "Category",
                color = white,
            )
            // The icon is red when open and green when closed. Its description swaps between
            // "Collapse" and "Expand" for accessibility services.
            Icon(
                imageVector = vectorResource(Res.drawable.ic_plus),
                contentDescription = if (expanded) "Collapse" else "Expand",
                modifier = Modifier
                    .rotate(rotationAngle)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = if (expanded) red else successDark
            )
        }

        // Server rows are composed only while expanded is true, and they enter and leave with the
        // default AnimatedVisibility transition.
        AnimatedVisibility(visible = expanded) {
            Column {
                serverCategory.servers.forEach { server ->
                    AppSpacerV(5.dp)
                    // Picks the row colour from load, with null counted as 0. Null and anything up
                    // to 40, negatives included, are green, 41 to 70 is the warning colour, and
                    // anything above 70 is red. For example, 40 is green, 55 warning and 71 red.
                    // The second branch only sees non-null values, because null already matched
                    // the first.
                    val bg = when {
                        (server.loadPercentage ?: 0) <= 40 -> successDark.copy(alpha = .7f)
                        server.loadPercentage in 41..70 -> WarningDark.copy(alpha = .7f)
                        else -> Red500.copy(alpha = .7f)
                    }
                    // Each server row gets its own interaction source, remembered by its place in
                    // the loop, to track whether the pointer is over it.
                    val interactionSource = remember { MutableInteractionSource() }
                    val isHover by interactionSource.collectIsHoveredAsState()
                    // Hovering drops the row colour's alpha from 0.7 to 0.3, making it paler.
                    val bgColor = if(isHover) bg.copy(alpha=.3f) else bg

                    // The click hands the server id to onSelected, or an empty string when the id
                    // is null. The vertical padding comes last, so it lies inside both the
                    // coloured background and the click area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerHoverIcon(PointerIcon.Hand)
                            .hoverable(interactionSource = interactionSource)
                            .clickable(onClick = { onSelected?.invoke(server.id ?: "") })
                            .background(bgColor, RoundedCornerShape(10.dp))
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // SpaceBetween spreads the three texts across the row, with the name at
                        // the start, the load at the end and a 5 dp inset at each edge.
                        AppText(
                            text = server.name ?: "Server",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            modifier = Modifier
                                .padding(start = 5.dp),
                        )
                        // Ping and load are inserted as they are, with "ms" and "%" appended and
                        // no formatting or rounding.
                        AppText(
                            text = "${stringResource(Res.string.ping)} : ${server.ping}ms",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                        )
                        AppText(
                            text = "${stringResource(Res.string.server_load)} : ${server.loadPercentage}%",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            modifier = Modifier
                                .padding(end = 5.dp)
                        )
                    }
                }
            }
        }
    }
}
