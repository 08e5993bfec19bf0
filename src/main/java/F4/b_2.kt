/*
 * Wraps a Gson adapter so that nulls are handled before the wrapped adapter sees them, and sends
 * both reading and writing through that wrapper.
 */
package F4

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Gson's `TypeAdapter.nullSafe()` of [adapter]; [kind] picks the variant. */
class b_2(adapter: TypeAdapter<*>, val kind: Int) : TypeAdapter<Any?>() {
    /**
     * The wrapper is built once for each instance, and read and write share it.
     */
    @Suppress("UNCHECKED_CAST")
    private val nullSafe = (adapter as TypeAdapter<Any?>).nullSafe()

    override fun write(out: JsonWriter, value: Any?) = nullSafe.write(out, value)
    override fun read(reader: JsonReader): Any? = nullSafe.read(reader)
}
