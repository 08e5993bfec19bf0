package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

/** Glance's `ConfigManager` as [GlanceStateStore] implements it: the state of a key, kept in a data store. */
interface DataStoreGateway {
    /**
     * DataStore<Any> leaves the state type unchecked, so callers cast what they read.
     */
    suspend fun getDataStore(context: Context, dataStoreProvider: DataStoreProvider, key: String): DataStore<Any>

    suspend fun readState(context: Context, dataStoreProvider: DataStoreProvider, key: String): Any?

    suspend fun updateState(context: Context, dataStoreProvider: DataStoreProvider, key: String, updateFn: suspend (Any) -> Any): Any?

    suspend fun deleteState(context: Context, stateProvider: StateProvider, key: String)
}

/** Glance's `GlanceStateDefinition.getDataStore`: makes the data store of a key. */
fun interface DataStoreProvider {
    fun create(context: Context, key: String): DataStore<Any>
}

/** Glance's `GlanceStateDefinition.getLocation`: the file of a key's data store. */
fun interface StateProvider {
    /**
     * deleteState takes this to find the key's file, while the other methods take a
     * DataStoreProvider.
     */
    fun getFile(context: Context, key: String): File
}
