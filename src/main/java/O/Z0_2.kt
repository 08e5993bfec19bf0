/*
 * Exposes material3's menu vertical margin as one readable value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package O

/** material3's `MenuVerticalMargin`. */
object Z0_2 {
    val a = androidx.compose.material3.MenuVerticalMargin
}
