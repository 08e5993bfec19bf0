/*
 * Keeps AutoCloseable resources in insertion order until the volatile closed flag is set, guarding
 * the set with a dedicated lock object. Once the flag is set, addCloseable closes each new
 * resource at once instead of storing it.
 */
package lifecycle

class CloseableRegistry {
    @JvmField
    val keyedCloseables = LinkedHashMap<String, AutoCloseable>()

    @JvmField
    val closeables = LinkedHashSet<AutoCloseable>()

    @JvmField
    val lock = LockObject()

    @Volatile
    @JvmField
    var isClosed = false

    fun addCloseable(closeable: AutoCloseable) {
        if (this.isClosed) {
            // A resource that fails to close here makes addCloseable itself throw the wrapped
            // exception.
            closeWithRuntime(closeable)
        } else {
            synchronized(this.lock) {
                this.closeables.add(closeable)
            }
        }
    }

    companion object {
        // Closes the resource, rethrowing any failure as an unchecked exception.
        @JvmStatic
        fun closeWithRuntime(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
