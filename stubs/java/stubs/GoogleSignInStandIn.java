package stubs;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for Google sign-in (Credential Manager with Google Play services), which the Robolectric
 * host lacks: a credential provider that answers Google ID token requests (GetGoogleIdOption,
 * GetSignInWithGoogleOption) with the account a test chose, its ID token made by
 * {@link ApiServer#googleIdToken}. androidx.credentials finds it as it finds the Play services
 * provider where the framework credential service is absent (before Android 14): by the meta-data key
 * androidx.credentials.CREDENTIAL_PROVIDER_KEY of a service of the app's package. {@link #signedInAs}
 * and {@link #noAccount} install it in the running host (see {@link #install}) for the current test;
 * without either call, Credential Manager calls go to Robolectric's framework service and never return.
 * With no account, the picker finds nothing (NoCredentialException) and the Sign in with Google
 * sheet is closed (GetCredentialCancellationException). Clearing the credential state succeeds.
 */
public final class GoogleSignInStandIn implements CredentialProvider {
    private static volatile String[] account; // email, first name, last name

    public GoogleSignInStandIn(Context context) {}

    /** The account picker returns this Google account. */
    public static void signedInAs(String email, String firstName, String lastName) {
        install();
        account = new String[] {email, firstName, lastName};
    }

    /** The device has no Google account, or the user cancels the picker. */
    public static void noAccount() {
        install();
        account = null;
    }

    /**
     * Robolectric's SDK 35 answers Context.CREDENTIAL_SERVICE with a framework CredentialManager whose
     * calls never complete: the service is marked absent, so androidx.credentials falls back to the
     * provider declared in the package, which is this one, under the service name and meta-data of
     * the Play services AAR's manifest. Robolectric resets both per test.
     */
    private static void install() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        if (app.getSystemService(Context.CREDENTIAL_SERVICE) != null) {
            throw new IllegalStateException("the framework credential service was fetched before the stand-in was installed");
        }
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = "androidx.credentials.playservices.CredentialProviderMetadataHolder";
        service.applicationInfo = app.getApplicationInfo();
        service.enabled = true;
        service.metaData = new Bundle();
        service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleSignInStandIn.class.getName());
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateService(service);
    }

    /**
     * Always true here, whereas the Play services provider reports whether Google Play services is
     * usable on the device.
     */
    @Override public boolean isAvailableOnDevice() { return true; }

    /**
     * The cancellation signal is ignored here, so a cancelled request still gets its result or
     * error.
     */
    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancel, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String[] a = account;
        for (CredentialOption option : request.getCredentialOptions()) {
            boolean siwg = option instanceof GetSignInWithGoogleOption;
            if (!siwg && !(option instanceof GetGoogleIdOption)) continue;
            if (a == null) {
                GetCredentialException e = siwg
                        ? new GetCredentialCancellationException("Sign in with Google closed by the user")
                        : new NoCredentialException("No Google account on the device");
                executor.execute(() -> callback.onError(e));
                return;
            }
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(a[0]).setIdToken(ApiServer.googleIdToken(a[0], a[1], a[2]))
                    .setGivenName(a[1]).setFamilyName(a[2]).setDisplayName(a[1] + " " + a[2]).build();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
            return;
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No credential of the requested types")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancel, Executor executor,
            CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    /**
     * Every create request fails here, though the Play services provider can save password
     * credentials.
     */
    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancel, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Google sign-in creates no credentials")));
    }
}
