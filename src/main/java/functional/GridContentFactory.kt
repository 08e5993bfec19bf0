package functional

/** `kotlin.jvm.functions.Function1`. */
typealias GridContentFactory = (Any?) -> Any?
