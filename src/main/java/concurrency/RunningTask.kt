package concurrency

/** kotlinx.coroutines' `Job`. */
interface RunningTask : kotlinx.coroutines.Job
