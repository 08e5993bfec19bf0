/*
 * Drives the auth manager directly against ApiServer, with no UI involved. A callback token signs
 * in and is stored, a rejected stored token is cleared on initialize, and logout ends the session
 * on the server, so the same token restored later no longer signs in. The stored token is always
 * read from the encrypted prefs' session_token key.
 */
package app.zenmenia

import app.auth.Authenticated
import app.auth.Unauthenticated
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthTest : AppTest() {
    private val auth get() = component.authManager.get()
    private val storedToken get() = component.tokenStore.get().encryptedPrefs.getString("session_token", null)

    @Test
    fun signInByTokenFetchesTheProfile() {
        val token = server.issueSession("apple@example.com", "apple")
        auth.handleAppleAuthCallback(token)

        // The profile fetch finishes asynchronously, so the test polls; the safe cast gives null
        // until the state is Authenticated.
        val state = await { auth.state.value as? Authenticated }
        assertEquals("apple@example.com", state.email)
        assertEquals(token, storedToken)
    }

    @Test
    fun restoringARejectedSessionSignsOut() = runBlocking {
        // The server never issued this token, so the restore in initialize is refused.
        component.tokenStore.get().encryptedPrefs.edit().putString("session_token", "revoked").commit()
        auth.initialize()
        assertEquals(Unauthenticated, auth.state.value)
        assertNull(storedToken)
    }

    @Test
    fun logoutEndsTheSessionOnTheServer() = runBlocking {
        val token = signIn("logout@example.com")
        auth.initialize()
        assertEquals("logout@example.com", (auth.state.value as Authenticated).email)
        auth.logout()
        assertEquals(Unauthenticated, auth.state.value)
        // the old token no longer opens a session
        component.tokenStore.get().encryptedPrefs.edit().putString("session_token", token).commit()
        auth.initialize()
        assertEquals(Unauthenticated, auth.state.value)
    }
}
