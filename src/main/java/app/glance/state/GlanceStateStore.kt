/*
 * Caches one DataStore per key in a process-wide map, creating it through the provider the first
 * time a key is requested. Reads and updates both go through getDataStore, so they share the
 * cached instance. deleteState drops the cache entry and deletes the file from
 * stateProvider.getFile under the same mutex, so a later request for that key builds a fresh
 * store.
 */
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one DataStore per key, so asking twice for the same key returns the same instance.
 * All access to the cache is guarded by a mutex.
 */
object GlanceStateStore : DataStoreGateway {
    private val mutex = Mutex()
    private val dataStores = mutableMapOf<String, DataStore<Any>>()

    override suspend fun getDataStore(
        context: Context,
        dataStoreProvider: DataStoreProvider,
        key: String,
    ): DataStore<Any> = mutex.withLock {
        // The provider is called only when the key is absent, so a provider passed for a key that
        // is already cached is ignored.
        dataStores.getOrPut(key) {
            dataStoreProvider.create(context, key)
        }
    }

    override suspend fun readState(
        context: Context,
        dataStoreProvider: DataStoreProvider,
        key: String,
    ): Any? = getDataStore(context, dataStoreProvider, key).data.first()

    override suspend fun updateState(
        context: Context,
        dataStoreProvider: DataStoreProvider,
        key: String,
        updateFn: suspend (Any) -> Any,
    ): Any? = getDataStore(context, dataStoreProvider, key).updateData(updateFn)

    override suspend fun deleteState(
        context: Context,
        stateProvider: StateProvider,
        key: String,
    ) {
        mutex.withLock {
            dataStores.remove(key)
            stateProvider.getFile(context, key).delete()
        }
    }
}
