package functional

/** `kotlin.jvm.functions.Function2`. */
typealias ComposableFunction = (Any?, Any?) -> Any?
