package factories

import com.google.android.gms.common.api.Api

/** A GMS `Api.AbstractClientBuilder`; [kind] picks the variant. */
class ApiClientFactory(val kind: Int) : Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>()
