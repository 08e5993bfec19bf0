/*
 * Three InstanceAllocator strategies create objects without calling a constructor. The two that
 * work first reject any type for which TypeChecks gives a reason, and DefaultAllocator always
 * throws.
 */
package instantiator

import java.lang.reflect.Method
import reflection.TypeChecks

// Gson's other UnsafeAllocator strategies, beside MethodInstanceAllocator.

private fun requireInstantiable(type: Class<*>) {
    val reason = TypeChecks.nonInstantiableMessage(type)
    // A null reason means the type may be allocated.
    if (reason != null) throw AssertionError("UnsafeAllocator is used for non-instantiable type: $reason")
}

/** `sun.misc.Unsafe.allocateInstance`. */
class UnsafeAllocator(private val allocateInstance: Method, private val unsafe: Any?) : InstanceAllocator() {
    override fun allocate(type: Class<*>): Any? {
        requireInstantiable(type)
        // Called on the Unsafe instance held here. Failures inside come back wrapped in
        // InvocationTargetException.
        return allocateInstance.invoke(unsafe, type)
    }
}

/** `ObjectStreamClass.newInstance(type, constructorId)`. */
class ObjectStreamAllocator(private val newInstance: Method, private val constructorId: Int) : InstanceAllocator() {
    override fun allocate(type: Class<*>): Any? {
        requireInstantiable(type)
        // A static method, so the receiver is null and the stored constructor id is passed with
        // the type.
        return newInstance.invoke(null, type, constructorId)
    }
}

/** No strategy works on this runtime. */
class DefaultAllocator : InstanceAllocator() {
    override fun allocate(type: Class<*>): Any? = throw UnsupportedOperationException(
        "Cannot allocate $type. Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. " +
            "Make sure your runtime is configured correctly."
    )
}
