package coroutine

/** kotlinx.coroutines' `CancellableContinuation`. */
typealias ResumableCall<T> = kotlinx.coroutines.CancellableContinuation<T>
