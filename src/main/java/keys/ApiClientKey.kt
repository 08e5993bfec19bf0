package keys

import com.google.android.gms.common.api.Api

/** GMS `Api.ClientKey`; [kind] is R8's merge kind. */
class ApiClientKey(val kind: Int) {
    val key = Api.ClientKey<Api.Client>()
}
