@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package bridge

import androidx.compose.foundation.layout.FillElement

/**
 * foundation-layout's JVM facade `SizeKt`: its fill elements (what fillMaxWidth()/fillMaxSize() apply). FillElement is package-private
 * in the library's bytecode, so the elements are made in its own package (androidx.compose.foundation.layout.c_2): calling
 * FillElement from here fails at run time with IllegalAccessError.
 */
object SizeKt {
    /** The element of Modifier.fillMaxWidth(). */
    @JvmField val FillWholeMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a

    /** The element of Modifier.fillMaxWidth(). */
    @JvmField val a: FillElement = FillWholeMaxWidth

    /** The element of Modifier.fillMaxSize(). */
    @JvmField val b: FillElement = androidx.compose.foundation.layout.c_2.b
}
