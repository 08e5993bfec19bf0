package listenable

/** Guava's `ListenableFuture`. */
typealias ListenableTask<V> = com.google.common.util.concurrent.ListenableFuture<V>
