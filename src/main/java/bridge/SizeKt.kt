@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package bridge

import androidx.compose.foundation.layout.FillElement

/** foundation-layout's JVM facade `SizeKt`: its fill elements (what fillMaxWidth()/fillMaxSize() apply). */
object SizeKt {
    /** The element of Modifier.fillMaxWidth(). */
    @JvmField val FillWholeMaxWidth: FillElement = FillElement.width(1f)

    /** The element of Modifier.fillMaxWidth(). */
    @JvmField val a: FillElement = FillWholeMaxWidth

    /** The element of Modifier.fillMaxSize(). */
    @JvmField val b: FillElement = FillElement.size(1f)
}
