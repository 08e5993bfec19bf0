package lazylist

/** foundation's `LazyItemScope`. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
