package app.zenmenia

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import app.auth.Authenticated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest : AppTest() {
    /** Opens a zenmenia:// link the way the system delivers it to the app's activity. */
    private fun open(link: String): ActivityScenario<MainActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Resolving through the package manager requires the manifest to declare a handler for the
        // link, and !! fails the test if none exists. The resolved class is then targeted
        // explicitly.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return ActivityScenario.launch(intent.setClassName(target.packageName, target.name))
    }

    @Test
    fun theAuthLinkSignsInWithItsToken() {
        val token = server.issueSession("deeplink@example.com", "apple")
        open("zenmenia://auth?token=$token").use {
            val state = await { component.authManager.get().state.value as? Authenticated }
            assertEquals("deeplink@example.com", state.email)
        }
    }

    @Test
    fun aLinkWithoutTokenChangesNothing() {
        open("zenmenia://auth").use {
            // Waiting until the state leaves Loading lets startup finish before the missing token
            // is checked.
            await { component.authManager.get().state.value !is app.auth.Loading }
            assertEquals(null, component.tokenStore.get().encryptedPrefs.getString("session_token", null))
            assertTrue(component.authManager.get().state.value !is Authenticated)
        }
    }
}
