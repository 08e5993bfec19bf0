/*
 * Builds a Play services Api from a name, client factory and client key.
 */
package api

import com.google.android.gms.common.api.Api
import factories.ApiClientFactory
import keys.ApiClientKey

/** GMS `Api(name, clientBuilder, clientKey)`. */
class ApiDescriptor(name: String, factory: ApiClientFactory, key: ApiClientKey) {
    val api = Api(name, factory, key.key)
}
