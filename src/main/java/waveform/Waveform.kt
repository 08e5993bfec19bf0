/*
 * Keeps an elapsed time in remembered state and passes it to ElapsedTimerLoop inside an effect
 * keyed on processing, so the loop restarts whenever processing flips. WaveBarsDrawer draws the
 * bars on the canvas from that same time and the mic level.
 */
@file:JvmName("KeyboardPanel")

package waveform

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import keyboard.ElapsedTimerLoop
import keyboard.WaveBarsDrawer

/** The recording overlay's waveform at the mic [level]; its clock stops while [processing]. */
@Composable
fun renderWaveform(level: Float, processing: Boolean, modifier: Modifier) {
    val time = remember { mutableLongStateOf(0L) }
    LaunchedEffect(processing) { ElapsedTimerLoop(processing, time)(this) }
    Canvas(modifier) { WaveBarsDrawer(level, time)(this) }
}
