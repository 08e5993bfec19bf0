@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.zenmenia.common

/** Compose's internal `pack(unitType, v)`, taking the value first as its caller passes it. */
fun pack(value: Float, type: Long): Long = androidx.compose.ui.unit.pack(type, value).packedValue
