package l3

/** A library `java.util.concurrent.Callable` (its `call` kept its JDK name; the class itself is unidentified). */
typealias q_2 = java.util.concurrent.Callable<*>
