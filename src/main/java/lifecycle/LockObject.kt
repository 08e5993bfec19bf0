package lifecycle

/** Lifecycle's internal `SynchronizedObject`: a plain monitor. */
typealias LockObject = Any
