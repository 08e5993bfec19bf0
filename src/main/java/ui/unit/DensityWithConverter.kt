/*
 * Converts between Sp-packed values and pixel floats through a FontScaleConverter; toSp packs with
 * the same Sp tag that toPx checks, so its output can go back into toPx.
 */
package ui.unit

import app.zenmenia.common.pack
import fontscale.FontScaleConverter

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : UnitConverter {
    /**
     * Any other unit type throws IllegalStateException from error.
     */
    override fun toPx(unit: Long): Float {
        // 4294967296L is the packed unit type of Sp
        return when (unit.type) {
            4294967296L -> converter.convertSpToDp(unit.value)
            else -> error("Only Sp can convert to Px")
        }
    }
    override fun toSp(px: Float): Long {
        return pack(converter.convertDpToSp(px), 4294967296L)
    }
}
