/*
 * A function object whose invoke always returns null, shared through the companion's arity-zero
 * instance.
 */
package common

import kotlin.jvm.internal.Lambda

class NullResultSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    companion object {
        @JvmField
        val instance = NullResultSupplier(0)
    }

    override fun invoke(): Any? {
        return null
    }
}
