package function

/** `kotlin.jvm.functions.Function0`, as the merged no-argument lambdas implement it. */
interface ClickAction : () -> Any
