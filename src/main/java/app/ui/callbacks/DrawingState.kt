package app.ui.callbacks

import androidx.compose.runtime.MutableIntState

/** The scroll position IntPairSaver saves: first visible item index and its scroll offset. */
class DrawingState(val pair: Pair<MutableIntState, MutableIntState>)
