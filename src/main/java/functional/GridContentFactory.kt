package functional

/** `kotlin.jvm.functions.Function1`, as the merged one-argument lambdas implement it. */
interface GridContentFactory : (Any?) -> Any?
