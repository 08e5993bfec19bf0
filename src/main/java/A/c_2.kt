package A

/** foundation `LazyItemScope`. */
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
