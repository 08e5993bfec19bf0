package w

/** foundation's `Orientation`. */
typealias W_2 = androidx.compose.foundation.gestures.Orientation
