/*
 * Tracks whether the user is signed in and publishes it as a StateFlow of AuthState that starts at
 * Loading and later becomes Authenticated or Unauthenticated. A session token and a provider name
 * are kept in the encrypted prefs of tokenStorage. initialize reads them at startup, the Google
 * and "apple" sign-in paths write them, and logout clears them. After a token is in place, each of
 * these paths calls api.getMe to fill the profile. In initialize and the "apple" path, a 401
 * clears storage and signs out, while other HTTP or network failures keep the token and publish an
 * Authenticated with an empty email and null names.
 */
package app.auth

import android.content.Context
import android.util.Log

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import app.zenmenia.core.network.GoogleAuthRequest
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.core.network.UpdateNameRequest

import app.settings.SecurePrefsHolder
import app.settings.SettingsManager

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

class AuthManager(
    context: Context,
    private val api: ZenmeniaApi,
    private val tokenStorage: SecurePrefsHolder,
    private val settingsManager: SettingsManager,
    private val applicationScope: CoroutineScope,
) {
    /**
     * Stays Loading until initialize or a sign-in path sets it. Only this class writes it, and
     * outside code reads it through the read-only state.
     */
    private val mutableState = MutableStateFlow<AuthState>(Loading)
    val state: StateFlow<AuthState> = mutableState.asStateFlow()

    /**
     * Called after Apple authentication.
     * We just need to fetch user info to populate state.
     */
    suspend fun fetchUserAfterAppleAuth() {
        Log.d("AuthManager", "fetchUserAfterAppleAuth: calling getMe()")
        try {
            val me = api.getMe()
            Log.i("AuthManager", "fetchUserAfterAppleAuth: getMe OK, provider=${me.provider}")
            mutableState.value = Authenticated(
                email = me.email,
                firstName = me.firstName,
                lastName = me.lastName,
                provider = me.provider,
                photoUrl = me.photoUrl,
            )
        } catch (e: HttpException) {
            // A 401 means the server rejected the stored token, so storage is wiped and the
            // exception is rethrown. In handleAppleAuthCallback the launched block catches and
            // logs it, while the state is already Unauthenticated.
            if (e.code() == 401) {
                Log.w("AuthManager", "fetchUserAfterAppleAuth: 401, clearing token")
                tokenStorage.clearAll()
                mutableState.value = Unauthenticated
                throw e
            } else {
                Log.w("AuthManager", "fetchUserAfterAppleAuth: HTTP ${e.code()}, keeping session with minimal state")
                // Keep session alive — user is authenticated, just couldn't fetch profile
                mutableState.value = Authenticated(email = "", firstName = null, lastName = null, provider = "apple", photoUrl = null)
            }
        } catch (e: Exception) {
            // Network error — keep session alive
            Log.w("AuthManager", "fetchUserAfterAppleAuth: network error, keeping session with minimal state", e)
            // The provider here is always the literal "apple", whereas initialize reads the cached
            // provider from prefs.
            mutableState.value = Authenticated(email = "", firstName = null, lastName = null, provider = "apple", photoUrl = null)
        }
    }

    /**
     * Called with the session token that the Apple sign-in's browser step returns through the
     * zenmenia://auth deep link: stores it, then fetches the profile.
     */
    fun handleAppleAuthCallback(token: String) {
        // Both keys go in one edit. apply() updates the in-memory prefs at once and writes to disk
        // in the background.
        tokenStorage.encryptedPrefs.edit()
            .putString("session_token", token)
            .putString("auth_provider", "apple")
            .apply()
        // Runs in applicationScope, so this function returns immediately and the profile fetch is
        // not tied to the caller's lifetime. Every exception, including the rethrown 401, ends in
        // the log.
        applicationScope.launch {
            try {
                fetchUserAfterAppleAuth()
            } catch (e: Exception) {
                Log.w("AuthManager", "handleAppleAuthCallback: session rejected", e)
            }
        }
    }

    /**
     * Checks for cached session token.
     */
    suspend fun initialize() {
        val token = tokenStorage.encryptedPrefs.getString("session_token", null)
        // Without a stored token there is no network call, and the state goes straight to
        // Unauthenticated.
        if (token == null) {
            mutableState.value = Unauthenticated
            return
        }
        try {
            val me = api.getMe()
            mutableState.value = Authenticated(
                email = me.email,
                firstName = me.firstName,
                lastName = me.lastName,
                provider = me.provider,
                photoUrl = me.photoUrl,
            )
        } catch (e: HttpException) {
            if (e.code() == 401) {
                Log.w("AuthManager", "initialize: getMe returned 401, clearing token")
                tokenStorage.clearAll()
                mutableState.value = Unauthenticated
            } else {
                Log.w("AuthManager", "initialize: getMe HTTP ${e.code()}, keeping token and using minimal state")
                // Uses the provider saved at sign-in, or "unknown" if none was stored, so offline
                // or server-error starts still show an Authenticated state.
                val cachedProvider = tokenStorage.encryptedPrefs.getString("auth_provider", null) ?: "unknown"
                mutableState.value = Authenticated(email = "", firstName = null, lastName = null, provider = cachedProvider, photoUrl = null)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops. This catch must stay above
            // the general Exception catch, because CancellationException is itself an Exception
            // subclass.
            throw e
        } catch (e: Exception) {
            // Network error — keep the session token, set authenticated with whatever we have
            Log.w("AuthManager", "initialize: getMe network error, keeping token and using minimal state", e)
            val cachedProvider = tokenStorage.encryptedPrefs.getString("auth_provider", null) ?: "unknown"
            mutableState.value = Authenticated(email = "", firstName = null, lastName = null, provider = cachedProvider, photoUrl = null)
        }
    }

    suspend fun logout() {
        // The server call is best effort. Local storage is cleared and the state is reset even if
        // it throws.
        try { api.logout() } catch (e: Exception) {
            Log.w("AuthManager", "logout: server call failed (best effort)", e)
        }
        tokenStorage.clearAll()
        mutableState.value = Unauthenticated
    }

    /**
     * Google Sign-In using Credential Manager.
     * Throws on failure.
     */
    suspend fun signInWithGoogle(context: Context) {
        val credentialManager = CredentialManager.create(context)

        try {
            // Clears any saved credential state before asking for a new one. A failure here is
            // only logged and does not stop sign-in.
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: ClearCredentialException) {
            Log.w("AuthManager", "signInWithGoogle: clearCredentialState failed", e)
        }

        // filterByAuthorizedAccounts = false shows all Google accounts
        val getCredentialOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(getCredentialOption)
            .build()

        // First tries the Google ID option across all accounts. On NoCredentialException it
        // retries with the sign-in-with-Google option, and an exception from that retry propagates
        // without passing the logging catch below. Any other GetCredentialException is logged and
        // rethrown.
        val result = try {
            credentialManager.getCredential(context, request)
        } catch (e: NoCredentialException) {
            // No credential available — fall back to the "Sign in with Google" flow
            val signInOption = GetSignInWithGoogleOption.Builder(
                serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
            ).build()

            val signInRequest = GetCredentialRequest.Builder()
                .addCredentialOption(signInOption)
                .build()

            credentialManager.getCredential(context, signInRequest)
        } catch (e: GetCredentialException) {
            Log.e("AuthManager", "signInWithGoogle: credential error", e)
            throw e
        }

        try {
            val credential = result.credential
            // Parses the credential's data bundle into a Google ID token. Parse errors, server
            // errors and profile errors all go to the catch below, which logs and rethrows.
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
            val idToken = googleIdTokenCredential.idToken

            // The install id is sent as the deviceId along with the ID token.
            val installId = settingsManager.getOrCreateInstallId()
            val response = api.authGoogle(GoogleAuthRequest(idToken = idToken, deviceId = installId))

            // The token and provider are stored before getMe runs. If getMe then fails, they stay
            // stored, the state is not changed, and the exception reaches the caller.
            tokenStorage.encryptedPrefs.edit()
                .putString("session_token", response.sessionToken)
                .apply()
            tokenStorage.encryptedPrefs.edit()
                .putString("auth_provider", "google")
                .apply()

            // Fetch user profile
            val me = api.getMe()
            mutableState.value = Authenticated(
                email = me.email,
                firstName = me.firstName,
                lastName = me.lastName,
                provider = me.provider,
                photoUrl = me.photoUrl,
            )
        } catch (e: Exception) {
            Log.e("AuthManager", "signInWithGoogle: post-credential error", e)
            throw e
        }
    }

    /**
     * The server call runs first, and any exception from it propagates. The returned names replace
     * only firstName and lastName. If the state is not Authenticated at that moment, the response
     * is dropped.
     */
    suspend fun updateName(firstName: String, lastName: String) {
        val response = api.updateName(UpdateNameRequest(firstName = firstName, lastName = lastName))
        val current = mutableState.value
        if (current is Authenticated) {
            mutableState.value = Authenticated(
                email = current.email,
                firstName = response.firstName,
                lastName = response.lastName,
                provider = current.provider,
                photoUrl = current.photoUrl,
            )
        }
    }
}
