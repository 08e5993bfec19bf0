package futures

/** concurrent-futures' `getUninterruptibly`: the same helper as kotlinx-coroutines-guava's. */
typealias FutureHelper = concurrent.FutureResults
