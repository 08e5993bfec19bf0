package transition

/** runtime's `State`. */
typealias TransitionValue<T> = androidx.compose.runtime.State<T>
