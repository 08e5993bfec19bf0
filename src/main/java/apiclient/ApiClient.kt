package apiclient

import android.app.Activity
import android.content.Context
import api.ApiDescriptor
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi

/** GMS `GoogleApi` for [api], with its options and settings. */
open class ApiClient(context: Context, val activity: Activity?, api: ApiDescriptor, options: ConnectionCallbacks, settings: ConnectionFailedListener) :
    GoogleApi<Api.ApiOptions.NoOptions>(context, api.api, options.options, settings.settings)

/** GMS `Api.ApiOptions` (no options). */
class ConnectionCallbacks {
    /**
     * NoOptions means the Api takes no per-client options.
     */
    val options: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}

/** GMS `GoogleApi.Settings` (the defaults). */
class ConnectionFailedListener {
    /**
     * The library defaults; no custom settings are built here.
     */
    val settings: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
