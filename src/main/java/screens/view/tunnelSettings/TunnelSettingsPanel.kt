/*
 * Renders the split-tunnel settings panel. It reads the mode, the stored app list and the
 * installed programs from the view model's state flows, and it writes changes back only through
 * setMode and updateAppList. A row of buttons, one per TunnelMode entry, picks the mode. When the
 * mode is anything but DISABLED, two equal columns appear: installed programs on the left and the
 * stored app list on the right. Entries reach the stored list by three routes: the left list's
 * plus icon, a file picker and a free-text field. Each route skips exact duplicates, inserts at
 * index 0 and then hands the whole new list to the view model. Row highlights, the text field, its
 * focus and the absolute-path flag are local remembered state, so they are lost when the panel
 * leaves the composition.
 */
package screens.view.tunnelSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import components.AppButton
import components.AppText

import data.enums.TunnelMode

import java.io.File

import screens.theme.ash
import screens.theme.blue
import screens.theme.jetBlack
import screens.theme.lilyWhite
import screens.theme.white

import utils.FilePicker
import utils.InstalledProgram

/**
 * onClose is invoked only by the close icon in the header; the panel does not hide itself, so the
 * caller must react to that callback.
 */
@Composable
fun TunnelSettingsPanel(
    viewModel: TunnelSettingsViewModel,
    onClose: () -> Unit
) {
    // collectAsState recomposes on every emission. Each click handler below therefore works on the
    // selectedApps snapshot of the composition that drew it, and builds a fresh list from that
    // snapshot rather than mutating it.
    val tunnelMode by viewModel.tunnelMode.collectAsState()
    val selectedApps by viewModel.selectedApps.collectAsState()
    val installedApps by viewModel.installedApps.collectAsState()

    // The flag only decides how later additions are formatted; entries already stored keep their
    // form. Because duplicate checks compare exact strings, adding a program as C:\Tools\app.exe
    // and then again with the box unchecked stores both that path and app.exe.
    var useAbsolutePath by remember { mutableStateOf(true) }

    // Highlighted row of the left list; only that row shows the plus icon, and adding clears it
    // again.
    var selectedProgram by remember { mutableStateOf<InstalledProgram?>(null) }
    // Highlighted entry of the right list, matched by string equality; only that row shows the
    // remove icon.
    var selectedAppPath by remember { mutableStateOf<String?>(null) }
    // TextFieldValue keeps the cursor and selection along with the text, so they survive
    // recomposition; it is reset to empty after each add attempt.
    var customAppInput by remember { mutableStateOf(TextFieldValue("")) }
    // Set by onFocusChanged on the text field; it drives the border colour and whether the
    // placeholder is drawn.
    var inputFocused by remember { mutableStateOf(false) }

    // Both list boxes take this fixed height, and anything longer scrolls inside them. The right
    // box starts lower because the input row and its spacer sit above it.
    val listHeight = 450.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(jetBlack)
            .padding(12.dp)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(text = "SPLIT TUNNEL MODE", fontSize = 14.sp, color = lilyWhite)

            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(28.dp)
                    .pointerHoverIcon(PointerIcon.Hand)
            ) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = null
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Buttons follow the enum's declaration order. The highlight is derived from the
            // collected tunnelMode, so after a click it moves only when the view model's flow
            // emits the new mode.
            TunnelMode.entries.forEach { mode ->
                val selected = tunnelMode == mode
                AppButton(
                    modifier = Modifier
                        .pointerHoverIcon(PointerIcon.Hand),
                    text = mode.label,
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    onClick = { viewModel.setMode(mode) },
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selected) blue else Color.White,
                        contentColor = if (selected) white else jetBlack
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp )
                )
            }
        }

        // The remembered state above is declared outside this branch. Switching to DISABLED and
        // back therefore keeps the highlighted rows, the typed text and the checkbox value.
        if (tunnelMode != TunnelMode.DISABLED) {

            Spacer(Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both columns use weight(1f), so they split the width left after the 20dp gap
                // equally.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        AppText(
                            text = "Available Apps",
                            fontSize = 15.sp,
                            color = lilyWhite
                        )

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The checkbox changes only the local flag. Nothing is sent to the
                            // view model, and the flag starts again at true when the panel is
                            // recreated.
                            Checkbox(
                                checked = useAbsolutePath,
                                onCheckedChange = { useAbsolutePath = it },
                                modifier = Modifier
                                    .pointerHoverIcon(PointerIcon.Hand),
                                colors = CheckboxDefaults.colors(
                                    checkedColor = blue,
                                    uncheckedColor = lilyWhite
                                )
                            )
                            AppText(
                                text = "Absolute Path",
                                fontSize = 13.sp,
                                color = lilyWhite
                            )
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    // The fixed height and clip bound the area, and the inner Column scrolls
                    // within it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(listHeight)
                            .clip(RoundedCornerShape(8.dp))
                            .background(ash.copy(alpha = 0.1f))
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(10.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // The list is re-sorted case-insensitively on every recomposition.
                            // sortedBy is stable, so names that differ only in case keep their
                            // flow order: zoom, Chrome, chrome shows as Chrome, chrome, zoom.
                            installedApps.sortedBy { it.name.lowercase() }.forEach { program ->
                                val isSelected = selectedProgram == program
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(6.dp))
                                        .background(if (isSelected) ash.copy(alpha = 0.3f) else Color.Transparent)
                                        .clickable {
                                            // A click only moves the highlight. Adding takes a
                                            // second click on the plus icon, which appears on the
                                            // highlighted row only.
                                            selectedProgram = program
                                        }
                                        .pointerHoverIcon(PointerIcon.Hand)
                                        .padding(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AppText(
                                        text = program.name,
                                        fontSize = 13.sp,
                                        color = lilyWhite,
                                        modifier = Modifier.weight(1f)
                                    )

                                    if (isSelected) {
                                        // selectedProgram is a delegated var and cannot be
                                        // smart-cast. The handler copies it into a local val
                                        // before the null check.
                                        IconButton(
                                            onClick = {
                                                val current = selectedProgram
                                                if (current != null) {
                                                    // Without absolute paths only the executable's file name is stored
                                                    val appPathToAdd = if (useAbsolutePath) {
                                                        // Full path as reported by InstalledProgram.
                                                        current.exePath
                                                    } else {
                                                        // File.name returns the last segment by the platform
                                                        // separator, e.g. C:\Tools\app.exe becomes app.exe
                                                        // on Windows.
                                                        File(current.exePath).name
                                                    }

                                                    // The comparison is exact and case-sensitive. A
                                                    // duplicate is skipped silently, but the highlight
                                                    // below is still cleared.
                                                    if (!selectedApps.contains(appPathToAdd)) {
                                                        // The right pane sorts for display, so inserting at
                                                        // index 0 changes only the order of the list passed
                                                        // to updateAppList.
                                                        val newList = selectedApps.toMutableList().apply { add(0, appPathToAdd) }
                                                        viewModel.updateAppList(newList)
                                                    }

                                                    // Runs whether or not anything was added, so the
                                                    // plus icon disappears after every click.
                                                    selectedProgram = null
                                                }
                                            },
                                            modifier = Modifier
                                                .size(22.dp)
                                                .pointerHoverIcon(PointerIcon.Hand)
                                        ) {
                                            Icon(
                                                Icons.Default.Add,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        AppText(
                            text = "Selected Apps",
                            fontSize = 15.sp,
                            color = lilyWhite
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // The dialog's result is formatted by the same checkbox rule as the
                            // left list: absolutePath when checked, otherwise the bare file name.
                            // A null result adds nothing.
                            AppButton(
                                modifier = Modifier
                                    .pointerHoverIcon(PointerIcon.Hand),
                                text = "Add",
                                fontSize = 12.sp,
                                lineHeight = 12.sp,
                                onClick = {
                                    val file = FilePicker.pickExeFile()
                                    if (file != null) {
                                        val appPathToAdd = if (useAbsolutePath) {
                                            file.absolutePath
                                        } else {
                                            file.name
                                        }

                                        // The same exact-string duplicate check as the left list.
                                        // Here nothing is highlighted, so there is nothing to
                                        // clear.
                                        if (!selectedApps.contains(appPathToAdd)) {
                                            val newList = selectedApps.toMutableList().apply { add(0, appPathToAdd) }
                                            viewModel.updateAppList(newList)
                                        }
                                    }
                                },
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.White,
                                    contentColor = jetBlack
                                ),
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                icon = Icons.Default.Add,
                                iconModifier = Modifier.size(16.dp),
                                iconColor = jetBlack
                            )

                            // Replaces the stored list with an empty one at once; no confirmation
                            // step precedes the call.
                            AppButton(
                                modifier = Modifier
                                    .pointerHoverIcon(PointerIcon.Hand),
                                text = "Clear",
                                fontSize = 12.sp,
                                lineHeight = 12.sp,
                                onClick = { viewModel.updateAppList(emptyList()) },
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.White,
                                    contentColor = jetBlack
                                ),
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                icon = Icons.Default.Close,
                                iconModifier = Modifier.size(16.dp),
                                iconColor = jetBlack
                            )
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    // The border turns blue while the field has focus. The 36dp height matches the
                    // add icon button so both sit on one line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                            .border(
                                width = 1.dp,
                                color = if (inputFocused) blue else ash,
                                shape = RoundedCornerShape(6.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            // BasicTextField draws no frame or hint of its own; the Row border and
                            // the AppText placeholder below supply them.
                            BasicTextField(
                                value = customAppInput,
                                onValueChange = { customAppInput = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onFocusChanged { focusState ->
                                        inputFocused = focusState.isFocused
                                    },
                                textStyle = LocalTextStyle.current.copy(color = lilyWhite, fontSize = 13.sp),
                                cursorBrush = SolidColor(lilyWhite)
                            )

                            // Placeholder shown only while the field is empty and unfocused
                            if (customAppInput.text.isEmpty() && !inputFocused) {
                                // Drawn in the same Box as the field, aligned to the start so it
                                // overlaps where typed text would appear.
                                AppText(
                                    text = "Add custom .exe or path...",
                                    fontSize = 13.sp,
                                    color = ash,
                                    modifier = Modifier.align(Alignment.CenterStart)
                                )
                            }
                        }

                        // Trims the text before checking and storing it, so "  notepad.exe " is
                        // stored as notepad.exe. The absolute-path checkbox is ignored here. The
                        // field is cleared even when the entry was a duplicate and nothing was
                        // added.
                        IconButton(
                            onClick = {
                                val path = customAppInput.text.trim()
                                if (path.isNotBlank() && !selectedApps.contains(path)) {
                                    val newList = selectedApps.toMutableList().apply { add(0, path) }
                                    viewModel.updateAppList(newList)
                                }
                                customAppInput = TextFieldValue("")
                            },
                            modifier = Modifier
                                .size(36.dp)
                                .pointerHoverIcon(PointerIcon.Hand),
                            enabled = customAppInput.text.isNotBlank()
                        ) {
                            // The tint uses the same condition as enabled, so a greyed icon always
                            // means the button cannot be pressed.
                            Icon(
                                Icons.Default.Add,
                                contentDescription = "Add custom app",
                                tint = if (customAppInput.text.isNotBlank()) lilyWhite else ash
                            )
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(listHeight)
                            .clip(RoundedCornerShape(8.dp))
                            .background(ash.copy(alpha = 0.1f))
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(10.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Sorting is for display only; the stored order sent through
                            // updateAppList stays front-inserted.
                            selectedApps.sortedBy { it.lowercase() }.forEach { app ->
                                val isSelected = selectedAppPath == app
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(6.dp))
                                        .background(if (isSelected) ash.copy(alpha = 0.3f) else Color.Transparent)
                                        .clickable {
                                            selectedAppPath = app
                                        }
                                        .pointerHoverIcon(PointerIcon.Hand)
                                        .padding(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AppText(
                                        text = app,
                                        fontSize = 13.sp,
                                        color = lilyWhite,
                                        modifier = Modifier.weight(1f)
                                    )

                                    if (isSelected) {
                                        // Copies the delegated selectedAppPath into a local val
                                        // for the same smart-cast reason as the left list.
                                        IconButton(
                                            onClick = {
                                                val current = selectedAppPath
                                                if (current != null) {
                                                    // MutableList.remove deletes the first equal
                                                    // element. If the string is no longer in the
                                                    // snapshot, an unchanged copy is still passed to
                                                    // updateAppList.
                                                    val newList = selectedApps.toMutableList().apply { remove(current) }
                                                    viewModel.updateAppList(newList)
                                                    // Clears the highlight, hiding the remove icon until
                                                    // another row is clicked.
                                                    selectedAppPath = null
                                                }
                                            },
                                            modifier = Modifier
                                                .size(22.dp)
                                                .pointerHoverIcon(PointerIcon.Hand)
                                        ) {
                                            Icon(
                                                Icons.Default.Close,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
