/*
 * Calls Gson's checkInstantiable by reflection, with the method looked up once when the object
 * loads.
 */
package reflection

/** Gson's package-private `ConstructorConstructor.checkInstantiable`. */
object TypeChecks {
    private val check = Class.forName("com.google.gson.internal.ConstructorConstructor")
        .getDeclaredMethod("checkInstantiable", Class::class.java).apply { isAccessible = true }

    /**
     * Returns Gson's message for a type it rejects, or null.
     */
    @JvmStatic
    fun nonInstantiableMessage(type: Class<*>): String? = check.invoke(null, type) as String?
}
