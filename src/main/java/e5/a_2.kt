package e5

/** `kotlin.jvm.functions.Function0`. */
typealias a_2 = () -> Any?
