/*
 * Exposes Gson's built-in adapters and adapter factories as classes, picked by a kind number or
 * built from the given types. g_2 chooses one built-in adapter when it is constructed and forwards
 * read and write to it. The factory classes hand TypeAdapterFactory.create to the factory that
 * Gson builds for the given class, or classes, and adapter.
 */
@file:Suppress("UNCHECKED_CAST")
package I4

import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

// Gson's TypeAdapters, under short names.

/** The built-in adapters in one class, by [kind]. */
class g_2(val kind: Int) : TypeAdapter<Any?>() {
    /**
     * Chosen once, at construction. Kinds 0, 3 and 4, anything above 27 and any negative kind are
     * not listed, so they all fall to ATOMIC_BOOLEAN.
     */
    private val adapter = when (kind) {
        1 -> TypeAdapters.ATOMIC_INTEGER_ARRAY
        2 -> TypeAdapters.LONG
        5 -> TypeAdapters.CHARACTER
        6 -> TypeAdapters.STRING
        7 -> TypeAdapters.BIG_DECIMAL
        8 -> TypeAdapters.BIG_INTEGER
        9 -> TypeAdapters.LAZILY_PARSED_NUMBER
        10 -> TypeAdapters.STRING_BUILDER
        11 -> TypeAdapters.CLASS
        12 -> TypeAdapters.STRING_BUFFER
        13 -> TypeAdapters.URL
        14 -> TypeAdapters.URI
        15 -> TypeAdapters.INET_ADDRESS
        16 -> TypeAdapters.UUID
        17 -> TypeAdapters.CURRENCY
        18 -> TypeAdapters.CALENDAR
        19 -> TypeAdapters.LOCALE
        20 -> TypeAdapters.JSON_ELEMENT
        21 -> TypeAdapters.BIT_SET
        22 -> TypeAdapters.BOOLEAN
        23 -> TypeAdapters.BOOLEAN_AS_STRING
        24 -> TypeAdapters.BYTE
        25 -> TypeAdapters.SHORT
        26 -> TypeAdapters.INTEGER
        27 -> TypeAdapters.ATOMIC_INTEGER
        else -> TypeAdapters.ATOMIC_BOOLEAN
    } as TypeAdapter<Any?>

    /**
     * Read and write go to the same adapter, so each kind reads the format it writes. The value's
     * type is not checked here, because the cast above is unchecked.
     */
    override fun write(out: JsonWriter, value: Any?) = adapter.write(out, value)
    override fun read(reader: JsonReader): Any? = adapter.read(reader)
}

/** `TypeAdapters.newFactory(type, adapter)` ([kind] 0) or `newTypeHierarchyFactory(type, adapter)` (1). */
class o_2(type: Class<*>, adapter: TypeAdapter<*>, val kind: Int) : TypeAdapterFactory by (
    if (kind == 0) TypeAdapters.newFactory(type as Class<Any?>, adapter as TypeAdapter<Any?>)
    else TypeAdapters.newTypeHierarchyFactory(type as Class<Any?>, adapter as TypeAdapter<Any?>))

/** `TypeAdapters.newFactory(unboxed, boxed, adapter)`. */
class m_2(unboxed: Class<*>, boxed: Class<*>, adapter: TypeAdapter<*>) :
    TypeAdapterFactory by TypeAdapters.newFactory(unboxed as Class<Any?>, boxed as Class<Any?>, adapter as TypeAdapter<Any?>)

/** `TypeAdapters.CALENDAR_FACTORY`: Calendar and GregorianCalendar through [adapter]; [kind] picks the variant. */
class f_2(adapter: TypeAdapter<*>, val kind: Int) : TypeAdapterFactory by TypeAdapters.newFactoryForMultipleTypes(
    java.util.Calendar::class.java, java.util.GregorianCalendar::class.java as Class<out java.util.Calendar>, adapter as TypeAdapter<in java.util.Calendar>)

/** `TypeAdapters.ENUM_FACTORY`; [kind] picks the variant. */
class a_2(val kind: Int) : TypeAdapterFactory by TypeAdapters.ENUM_FACTORY
