package keys

import com.google.android.gms.common.api.Api

/** GMS `Api.ClientKey`; [kind] picks the variant. */
class ApiClientKey(val kind: Int) {
    /**
     * Each instance creates its own key object.
     */
    val key = Api.ClientKey<Api.Client>()
}
