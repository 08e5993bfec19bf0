/*
 * Wraps a string as a key whose equality, hash and text form all come straight from that string.
 */
package app.key

class StringKey(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (other !is StringKey) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
