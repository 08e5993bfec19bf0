package interpolation

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/** Compose's `FontScaleConverterTable.lookupAndInterpolate`, reached through the table it belongs to. */
object InterpolationHelper {
    /**
     * A new table is built on every call, pairing from[i] with to[i].
     */
    fun interpolate(x: Float, from: FloatArray, to: FloatArray): Float = FontScaleConverterTable(from, to).convertSpToDp(x)
}
