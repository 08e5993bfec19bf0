/*
 * Extras that hold nothing: every key lookup returns null.
 */
package extras

object EmptyExtras : Extras() {
    override fun get(key: ExtrasKey): Any? = null
}
