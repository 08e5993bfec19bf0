@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.unit

import androidx.compose.ui.unit.TextUnit

/** Compose's `Density` with `FontScaling`, over packed `TextUnit` values. */
interface UnitConverter {
    val density: Float
    val fontScale: Float
    /**
     * toPx takes a packed TextUnit, and toSp returns one. TextUnit(this) below rewraps the raw
     * Long without converting it.
     */
    fun toPx(unit: Long): Float
    fun toSp(px: Float): Long
}

/** `TextUnit.rawType` of a packed unit. */
val Long.type: Long get() = TextUnit(this).rawType

/** `TextUnit.value` of a packed unit. */
val Long.value: Float get() = TextUnit(this).value
