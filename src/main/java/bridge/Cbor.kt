/*
 * Calls a private comparator lambda of the Cbor class by reflection.
 */
package bridge

/** androidx.credentials' `Cbor.encode$lambda$0` (the map-key comparator), a JVM-only name. */
object Cbor {
    /**
     * Looked up once, when the object loads; isAccessible permits the private call.
     */
    private val lambda = androidx.credentials.webauthn.Cbor::class.java
        .getDeclaredMethod("encode\$lambda\$0", kotlin.jvm.internal.Ref.ObjectRef::class.java, ByteArray::class.java, ByteArray::class.java)
        .apply { isAccessible = true }

    /**
     * The method is static, so the receiver is null.
     */
    fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>, a: ByteArray, b: ByteArray): Int = lambda.invoke(null, ref, a, b) as Int
}
