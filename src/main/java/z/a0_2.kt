package z

/** foundation-layout `PaddingValues`. */
typealias a0_2 = androidx.compose.foundation.layout.PaddingValues
