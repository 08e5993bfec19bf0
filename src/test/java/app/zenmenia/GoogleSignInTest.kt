/*
 * Signs in through the auth manager's Google path. GoogleSignInStandIn is set up in each test to
 * offer either a chosen account or none.
 */
package app.zenmenia

import androidx.credentials.exceptions.GetCredentialCancellationException
import app.auth.Authenticated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.GoogleSignInStandIn

class GoogleSignInTest : AppTest() {
    private val auth get() = component.authManager.get()

    @Test
    fun signInWithTheChosenGoogleAccount() {
        GoogleSignInStandIn.signedInAs("ada@example.com", "Ada", "Lovelace")
        // background keeps the main looper running while the suspending sign-in completes, so the
        // state can be read straight afterwards.
        background { auth.signInWithGoogle(app) }
        val state = auth.state.value as Authenticated
        assertEquals("ada@example.com", state.email)
        assertEquals("google", state.provider)
    }

    @Test
    fun noGoogleAccountFailsTheSignIn() {
        GoogleSignInStandIn.noAccount()
        // runCatching keeps the thrown exception so its type can be asserted.
        val error = runCatching { background { auth.signInWithGoogle(app) } }.exceptionOrNull()
        // the Google ID option finds no account, the Sign in with Google retry is closed
        assertTrue("$error", error is GetCredentialCancellationException)
        assertFalse(auth.state.value is Authenticated)
    }
}
