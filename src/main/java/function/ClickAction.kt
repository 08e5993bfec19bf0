package function

/** `kotlin.jvm.functions.Function0`. */
typealias ClickAction = () -> Any
