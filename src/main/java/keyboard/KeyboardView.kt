/*
 * Draws an input-method keyboard in Compose that offers digits and symbols, formatting pills and a
 * dictation entry point. renderKeyboard collects the state flows of a KeyboardState and shows one
 * of two screens: a recording overlay, or a column of top bar, pills strip and keys area. Keys and
 * the overlay never change the keyboard state themselves; they report through the callbacks the
 * caller passes in. Only the pills strip and the page-switch key talk to the view model directly.
 * Colors, sizes and symbol rows are top-level values shared by all the composables here.
 */
@file:JvmName("KeyboardView")

package keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.zenmenia.core.model.Language
import waveform.renderWaveform

/**
 * Each list is one key row, and keys in a row split the width equally. Page0 shows digits,
 * commonSymbols and primaryPunctuation, and Page1 shows bracketSymbols, extraSymbols and
 * secondaryPunctuation. The last list of each page sits between the page switch and backspace, so
 * its keys are wider. Both punctuation lists hold the same five entries, so that row looks the
 * same on both pages.
 */
val digits = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
val commonSymbols = listOf("-", "/", ":", ";", "(", ")", "$", "&", "@", "\"")
val primaryPunctuation = listOf(".", ",", "?", "!", "'")
val bracketSymbols = listOf("[", "]", "{", "}", "#", "%", "^", "*", "+", "=")
val extraSymbols = listOf("_", "\\", "|", "~", "<", ">", "€", "£", "¥", "•")
val secondaryPunctuation = listOf(".", ",", "?", "!", "'")

/**
 * Shared palette used by every composable below. selectedPillColor and secondaryTextColor hold the
 * same value, so a selected pill and the top bar label share one color.
 */
val keyboardBackground = Color(0xFFF2EFE8)
val keyColor = Color.White
val specialKeyColor = Color(0xFFB8B0A6)
val iconColor = Color(0xFF1C1C1E)
val stripColor = Color(0xFFE8E3DB)
val pillColor = Color(0xFFD6CFC4)
val selectedPillColor = Color(0xFFB91C3C)
val secondaryTextColor = Color(0xFFB91C3C)
val overlayColor = Color(0xFF1A1815)
/**
 * A plain Float that becomes dp only where it is used, as the bottom padding of the outer keyboard
 * Box.
 */
const val bottomPadding = 48f

/**
 * Chooses between the recording overlay and the typing layout from the collected flows, and passes
 * each callback straight through to the composable that fires it.
 */
@Composable
fun renderKeyboard(
    viewModel: KeyboardState,
    hasMicPermission: Boolean,
    level: Float,
    onChar: (String) -> Unit,
    onBackspace: () -> Unit,
    onSpace: () -> Unit,
    onEnter: () -> Unit,
    onDictation: () -> Unit,
    onCancelRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onRetry: () -> Unit,
    onSwitchInputMethod: () -> Unit,
    onOpenMainApp: () -> Unit,
    onAdjustCursor: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each collectAsState recomposes this function when its flow emits. darkMode and spellCheck
    // pick the overlay, and inputText and autoCorrect drive the top bar. presets and
    // recentLanguages go to the pills strip, and pageState picks the symbol page.
    val darkMode by viewModel.darkModeFlow.collectAsState()
    val spellCheck by viewModel.spellCheckFlow.collectAsState()
    val inputText by viewModel.inputTextFlow.collectAsState()
    val autoCorrect by viewModel.autoCorrectFlow.collectAsState()
    val pageState by viewModel.pageStateFlow.collectAsState()
    val presets by viewModel.themeFlow.collectAsState()
    val recentLanguages by viewModel.fontChoiceFlow.collectAsState()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(keyboardBackground)
            .wrapContentHeight()
            .padding(bottom = bottomPadding.dp)
    ) {
        // Either flag alone shows the overlay. spellCheck also switches it to its processing look.
        // For example, darkMode true with spellCheck false gives the recording view with cancel
        // and finish buttons, while spellCheck true gives the spinner with no buttons.
        if (darkMode || spellCheck) {
            // The overlay fills its parent, so this Box gives it a fixed 340 dp height instead of
            // the wrapped height the typing column would have.
            Box(modifier = Modifier.height(340.dp)) {
                renderRecordingOverlay(
                    processing = spellCheck,
                    level = level,
                    onCancel = onCancelRecording,
                    onFinish = onStopRecording
                )
            }
        } else {
            // The order here sets the vertical order on screen: top bar, then pills, then keys.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                renderTopBar(
                    hasMicPermission = hasMicPermission,
                    label = inputText,
                    showRetry = autoCorrect,
                    onDictation = onDictation,
                    onRetry = onRetry,
                    onOpenMainApp = onOpenMainApp
                )
                renderPillsStrip(
                    viewModel = viewModel,
                    presets = presets,
                    recentLanguages = recentLanguages
                )
                // The page-switch key builds a new KeyboardAction from the view model and 0 and
                // invokes it on every tap. The keys then follow whatever pageState the flow emits
                // next.
                renderKeysArea(
                    page = pageState,
                    onChar = onChar,
                    onBackspace = onBackspace,
                    onSwitchPage = { KeyboardAction(viewModel, 0)() },
                    onSpace = onSpace,
                    onEnter = onEnter,
                    onSwitchInputMethod = onSwitchInputMethod,
                    onAdjustCursor = onAdjustCursor
                )
            }
        }
    }
}

/**
 * Lays out four rows: two full symbol rows, a row of page switch, punctuation and backspace, and a
 * bottom row of ABC, space and return.
 */
@Composable
fun renderKeysArea(
    page: Page,
    onChar: (String) -> Unit,
    onBackspace: () -> Unit,
    onSwitchPage: () -> Unit,
    onSpace: () -> Unit,
    onEnter: () -> Unit,
    onSwitchInputMethod: () -> Unit,
    onAdjustCursor: (Float) -> Unit
) {
    // The when has no else branch, so it compiles only while Page0 and Page1 cover every Page
    // value. A new value needs its own branch here.
    val rows = when (page) {
        Page.Page0 -> listOf(digits, commonSymbols, primaryPunctuation)
        Page.Page1 -> listOf(bracketSymbols, extraSymbols, secondaryPunctuation)
    }
    // The switch key shows "#+=" while Page0 is shown and "123" while Page1 is shown.
    val switchLabel = if (page == Page.Page0) "#+=" else "123"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp)
            .padding(top = 6.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first two rows are drawn by renderSymbolRow, so their keys get equal weights across
        // the full width.
        renderSymbolRow(rows[0], onChar)
        renderSymbolRow(rows[1], onChar)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed-width keys and 2 dp spacers stay constant. The five weighted punctuation
            // keys share whatever width is left after the 5 dp gaps, which also apply around each
            // spacer.
            renderSpecialKey(label = switchLabel, width = 44f, onClick = onSwitchPage)
            Spacer(modifier = Modifier.width(2.dp))
            rows[2].forEach { symbol ->
                renderSymbolKey(symbol, { onChar(symbol) }, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(2.dp))
            // Backspace: holding it keeps deleting until the finger is lifted
            var repeatJob by remember { mutableStateOf<Job?>(null) }
            val scope = rememberCoroutineScope()

            Box(
                modifier = Modifier
                    .width(44.dp)
                    .height(42.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(specialKeyColor)
                    .pointerInput(Unit) {
                        // Each press deletes once at once, then waits 400 ms, then deletes every
                        // 50 ms until release. For example, a hold of about one second gives one
                        // deletion at the start plus roughly thirteen from the loop.
                        detectTapGestures(onPress = {
                            onBackspace()
                            repeatJob = scope.launch {
                                delay(400)
                                while (true) {
                                    onBackspace()
                                    delay(50)
                                }
                            }
                            tryAwaitRelease()
                            repeatJob?.cancel()
                            repeatJob = null
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                // The icon only marks the key; all input handling sits on the surrounding Box.
                Icon(
                    imageVector = Icons.Filled.Backspace,
                    contentDescription = "Backspace",
                    modifier = Modifier.size(18.dp),
                    tint = iconColor
                )
            }
        }
        // The bottom row: the ABC key and the return key have fixed widths, and the space bar
        // takes all remaining width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the page switch, this key leaves the view model alone and only calls
            // onSwitchInputMethod.
            renderSpecialKey(label = "ABC", width = 44f, onClick = onSwitchInputMethod)
            renderSpaceBar(onSpace, onAdjustCursor, Modifier.weight(1f))
            renderReturnKey(Icons.AutoMirrored.Filled.KeyboardReturn, 44f, onEnter)
        }
    }
}

/**
 * A rounded pill with separate tap and long-press actions, shaded by selected.
 */
@Composable
fun renderPillButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // pointerInput(Unit) keeps one gesture coroutine for the pill's whole life. These holders let
    // that coroutine call the handlers from the latest recomposition instead of the first ones.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) selectedPillColor else pillColor)
            .pointerInput(Unit) {
                // Tap and long press are told apart by detectTapGestures, so a long press never
                // also fires onClick. The latest handlers are read at each gesture.
                detectTapGestures(
                    onLongPress = { currentOnLongClick() },
                    onTap = { currentOnClick() }
                )
            }
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        // Selected pills use white text; unselected pills use iconColor at 60 percent alpha.
        Text(
            text = label,
            color = if (selected) Color.White else iconColor.copy(alpha = 0.6f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Shows three pills, each with its own dropdown, reading five view-model flows plus the presets
 * and recent codes passed in.
 */
@Composable
fun renderPillsStrip(
    viewModel: KeyboardState,
    presets: List<String>,
    recentLanguages: List<String>
) {
    // The State object is kept as well as its delegate because the tap handler passes
    // languageState itself to SettingsActionLambda.
    val languageState = viewModel.languageFlow.collectAsState()
    val language by languageState
    val layoutMode by viewModel.layoutModeFlow.collectAsState()
    val translateMode by viewModel.translateModeFlow.collectAsState()
    val targetLanguage by viewModel.targetLanguageFlow.collectAsState()

    // Menu open flags are local UI state, so each menu starts closed when this strip enters
    // composition. layoutExpandedState is kept as an object because it too is passed to
    // SettingsActionLambda.
    var languageExpanded by remember { mutableStateOf(false) }
    val layoutExpandedState = remember { mutableStateOf(false) }
    var layoutExpanded by layoutExpandedState
    var translateExpanded by remember { mutableStateOf(false) }

    // Menu choices: every entry except the automatic one and Russian
    val languageOptions = remember {
        // remember has no keys, so this list is built once for the strip's lifetime, in the order
        // Language.entries declares.
        Language.entries
            .filter { it != Language.AUTO && it != Language.RUSSIAN }
            .map { it.code }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 2.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(stripColor)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // The value "none" reads "None" and is unselected; any other value is shown with its
            // first letter uppercased, so "en" reads "En". A tap runs SettingsActionLambda with
            // presets, languageState and 0, and a long press opens the preset menu.
            renderPillButton(
                label = if (language == "none") "None" else language.replaceFirstChar { it.uppercase() },
                selected = language != "none",
                onClick = { SettingsActionLambda(viewModel, presets, languageState, 0)() },
                onLongClick = { languageExpanded = true }
            )
            DropdownMenu(
                expanded = languageExpanded,
                onDismissRequest = { languageExpanded = false }
            ) {
                // One item per preset, in list order. Choosing one calls selectPreset and then
                // closes the menu. An empty presets list opens an empty menu.
                presets.forEach { preset ->
                    DropdownMenuItem(
                        text = { Text(preset) },
                        onClick = {
                            viewModel.selectPreset(preset)
                            languageExpanded = false
                        }
                    )
                }
            }
        }

        Box {
            // The label reads "Auto" when fromCode maps layoutMode to AUTO, and otherwise shows
            // the code uppercased. Tap and long press both open the menu, and the pill is never
            // drawn as selected.
            renderPillButton(
                label = if (Language.fromCode(layoutMode) == Language.AUTO) "Auto" else layoutMode.uppercase(),
                selected = false,
                onClick = { layoutExpanded = true },
                onLongClick = { layoutExpanded = true }
            )
            // Items are recent codes first, then the menu choices, with distinct keeping each
            // first occurrence. For example, recent ["de", "en"] and choices ["en", "fr"] give DE,
            // EN, FR. Picking one runs SettingsActionLambda with the code, layoutExpandedState and
            // 1, then closes the menu.
            DropdownMenu(
                expanded = layoutExpanded,
                onDismissRequest = { layoutExpanded = false }
            ) {
                (recentLanguages + languageOptions).distinct().forEach { code ->
                    DropdownMenuItem(
                        text = { Text(code.uppercase()) },
                        onClick = {
                            SettingsActionLambda(viewModel, code, layoutExpandedState, 1)()
                            layoutExpanded = false
                        }
                    )
                }
            }
        }

        Box {
            // When translation is on, the label shows the uppercased target, such as "⇄ DE"; when
            // off, it reads "⇄ OFF". A tap toggles the mode, and a long press opens the target
            // menu.
            renderPillButton(
                label = if (translateMode) "⇄ ${targetLanguage.uppercase()}" else "⇄ OFF",
                selected = translateMode,
                onClick = { viewModel.toggleTranslateMode() },
                onLongClick = { translateExpanded = true }
            )
            DropdownMenu(
                expanded = translateExpanded,
                onDismissRequest = { translateExpanded = false }
            ) {
                // Choosing a target sets it and turns translation on only when it was off. A menu
                // pick never switches translation off.
                languageOptions.forEach { code ->
                    DropdownMenuItem(
                        text = { Text(code.uppercase()) },
                        onClick = {
                            viewModel.setTargetLanguage(code)
                            if (!translateMode) viewModel.toggleTranslateMode()
                            translateExpanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Fills its parent with a waveform drawn from level, with cancel and finish controls at the top
 * and a status caption at the bottom.
 */
@Composable
fun renderRecordingOverlay(
    processing: Boolean,
    level: Float,
    onCancel: () -> Unit,
    onFinish: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().background(overlayColor)) {
        // Box draws later children over earlier ones, so the waveform is drawn first and the
        // buttons and caption stay on top of it.
        renderWaveform(level, processing, Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 52.dp))
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel shows only while recording. During processing this slot stays empty and
                // the spinner takes the finish button's place.
                if (!processing) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.1f))
                            .clickable { onCancel() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Cancel",
                            modifier = Modifier.size(22.dp),
                            tint = Color.White.copy(alpha = 0.7f)
                        )
                    }
                }

                // The weighted spacer pushes the finish button or spinner to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                if (processing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = Color.White
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.2f))
                            .clickable { onFinish() },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Done,
                            contentDescription = "Finish",
                            modifier = Modifier.size(22.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            // This spacer takes all leftover height, which pins the caption to the bottom of the
            // overlay.
            Spacer(modifier = Modifier.weight(1f))

            // The caption changes with processing, so it always reflects the same flag that hides
            // the buttons.
            Text(
                text = if (processing) "Processing…" else "TALKPAD",
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 12.dp),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A round 48 dp button that only calls onRetry; the top bar decides when it appears.
 */
@Composable
fun renderRetryButton(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(Color(0xFFFF9500))
            .clickable { onRetry() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Retry transcription",
            modifier = Modifier.size(26.dp),
            tint = Color.White
        )
    }
}

/**
 * A tap types a space; any horizontal movement turns the press into a cursor drag, and no space is
 * typed.
 */
@Composable
fun renderSpaceBar(onSpace: () -> Unit, onAdjustCursor: (Float) -> Unit, modifier: Modifier) {
    // isPressed becomes true only once a drag starts, not on touch down, so a plain tap never
    // changes the key's color. totalDrag counts move events with a nonzero x change, and
    // dragAccumulator sums those x changes.
    var isPressed by remember { mutableStateOf(false) }
    var totalDrag by remember { mutableStateOf(0L) }
    var dragAccumulator by remember { mutableStateOf(0f) }
    val haptic = LocalHapticFeedback.current

    Box(
        modifier = modifier
            .height(42.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (isPressed) specialKeyColor else keyColor)
            .pointerInput(Unit) {
                // A tap types a space; a horizontal drag moves the cursor instead
                awaitEachGesture {
                    // The counters are cleared at each new touch, so values from the previous
                    // gesture never carry over.
                    awaitFirstDown()
                    totalDrag = 0L
                    dragAccumulator = 0f
                    // Only the first pointer is read. The first nonzero dx switches to drag mode
                    // and fires haptic feedback once. Each move is consumed and sent to
                    // onAdjustCursor as raw pixels, so moving 12 px right then 5 px left sends 12
                    // and then -5.
                    do {
                        val event = awaitPointerEvent()
                        val change = event.changes.first()
                        val dx = change.positionChange().x
                        if (dx != 0f) {
                            if (!isPressed) {
                                isPressed = true
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            }
                            change.consume()
                            dragAccumulator += dx
                            totalDrag++
                            onAdjustCursor(dx)
                        }
                    } while (change.pressed)
                    // Even a 1 px horizontal move suppresses the space, while purely vertical
                    // motion still counts as a tap.
                    if (!isPressed) onSpace()
                    // The flag is reset after every gesture, so the next touch starts with the
                    // plain key color and the "space" label.
                    isPressed = false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The arrows show only while a drag is in progress.
        Text(
            text = if (isPressed) "◀  ▶" else "space",
            color = iconColor.copy(alpha = 0.5f),
            fontSize = 15.sp
        )
    }
}

/**
 * A key of width size dp and a fixed 42 dp height that shows icon and calls onClick on a tap.
 */
@Composable
fun renderReturnKey(icon: ImageVector, size: Float, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(size.dp, 42.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(specialKeyColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Return",
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
    }
}

/**
 * A text key with a caller-chosen width, the special key color and a fixed 42 dp height.
 */
@Composable
fun renderSpecialKey(label: String, width: Float, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width.dp, 42.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(specialKeyColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = iconColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The caller's modifier comes first in the chain, so its weight sets the key width before the
 * height, clip and background are applied.
 */
@Composable
fun renderSymbolKey(label: String, onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(42.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(keyColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = iconColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Each key gets weight 1, so for ten keys the width minus nine 5 dp gaps is split into ten equal
 * parts.
 */
@Composable
fun renderSymbolRow(list: List<String>, onChar: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { symbol -> renderSymbolKey(symbol, { onChar(symbol) }, Modifier.weight(1f)) }
    }
}

/**
 * A settings button on the left, one center item chosen by state, and a 44 dp spacer on the right.
 */
@Composable
fun renderTopBar(
    hasMicPermission: Boolean,
    label: String?,
    showRetry: Boolean,
    onDictation: () -> Unit,
    onRetry: () -> Unit,
    onOpenMainApp: () -> Unit
) {
    // The bar grows from 56 to 76 dp only when the retry button and its label are stacked, to fit
    // the 48 dp button, the 4 dp gap and the text.
    val height = if (showRetry && label != null) 76f else 56f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This circle and the permission prompt both call onOpenMainApp.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .clickable { onOpenMainApp() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = "Open Talkpad settings",
                modifier = Modifier.size(22.dp),
                tint = iconColor.copy(alpha = 0.6f)
            )
        }

        // The spacers on either side of the center item have equal weight, so the item sits midway
        // between the settings button and the trailing spacer.
        Spacer(modifier = Modifier.weight(1f))

        // Branches run in priority order: retry, then a label, then the permission prompt, then
        // the mic. A label hides the mic even when permission is granted.
        if (showRetry) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                renderRetryButton(onRetry)
                if (label != null) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(top = 4.dp),
                        color = secondaryTextColor,
                        fontSize = 11.sp
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        } else if (label != null) {
            Text(text = label, color = secondaryTextColor, fontSize = 13.sp, fontWeight = FontWeight.Normal)
            Spacer(modifier = Modifier.weight(1f))
        } else if (!hasMicPermission) {
            // Without mic permission, the prompt replaces the mic button and opens the main app
            // instead of starting dictation.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color.Black)
                    .clickable { onOpenMainApp() }
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                Text(
                    text = "Grant mic in Talkpad",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // The mic button is reached only with permission granted, no retry and a null label.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable { onDictation() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Mic,
                    contentDescription = "Start dictation",
                    modifier = Modifier.size(42.dp),
                    tint = iconColor
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
        // This matches the 44 dp settings button, so the weighted spacers center the middle item
        // across the whole bar.
        Spacer(modifier = Modifier.width(44.dp))
    }
}
