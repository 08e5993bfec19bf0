/*
 * Defines the RestoreCredential.API descriptor, built once during class initialization from an
 * ApiClientKey and an ApiClientFactory, and a client type that uses it. The constructor adds
 * nothing of its own: it passes the context, activity, descriptor and both connection listeners
 * straight to ApiClient.
 */
package credentials;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import api.ApiDescriptor;
import apiclient.ApiClient;
import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;
import factories.ApiClientFactory;
import keys.ApiClientKey;

public final class RestoreCredentialClient extends ApiClient {
  public static final ApiDescriptor API;

  static {
    ApiClientKey clientKey = new ApiClientKey(20);
    ApiClientFactory clientFactory = new ApiClientFactory(2);
    API = new ApiDescriptor("RestoreCredential.API", clientFactory, clientKey);
  }

  public RestoreCredentialClient(Context context, HiddenActivity activity, ApiDescriptor api, ConnectionCallbacks callbacks, ConnectionFailedListener onConnectionFailedListener) {
    super(context, activity, api, callbacks, onConnectionFailedListener);
  }
}
