package functional

/** `kotlin.jvm.functions.Function2`, as the merged two-argument lambdas implement it. */
interface ComposableFunction : (Any?, Any?) -> Any?
