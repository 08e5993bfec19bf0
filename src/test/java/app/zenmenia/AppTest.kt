package app.zenmenia

import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.di.ApplicationComponent
import app.settings.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.ApiServer
import stubs.Host

/** Tests of the app as Android starts it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Each access goes through the live application and its component, with nothing cached per
     * test.
     */
    val app: ZenmeniaApplication get() = ApplicationProvider.getApplicationContext()
    val component: ApplicationComponent get() = app.generatedComponent()
    val server: ApiServer get() = Host.start()

    /**
     * Tests begin once the start has settled: the settings mirrored into the keyboard's preferences
     * (selected_languages is its last write) and the work it launched in the app scope done.
     */
    @Before
    fun awaitStart() {
        await { component.keyboardSyncPreferences.get().prefs.getString("selected_languages", null) }
        // The start is settled when the app-scope Job has no children left running.
        await { component.dispatchers.get().coroutineContext[Job]!!.children.none() }
    }

    /** The settings DataStore is one per process, like on a device: each test leaves it empty. */
    @After
    fun clearSettings() {
        // runBlocking makes sure the clear finishes before the next test starts.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /** Signs [email] in as the browser step of Apple sign-in would, and stores the session. */
    fun signIn(email: String): String {
        val token = server.issueSession(email, "apple")
        // commit writes synchronously, so the token is stored before the activity is launched.
        component.tokenStore.get().encryptedPrefs.edit().putString("session_token", token).commit()
        return token
    }

    /** Waits, running the main looper, until [check] holds. */
    fun <T> await(check: () -> T?): T = runBlocking {
        // After 10 seconds, withTimeout throws TimeoutCancellationException and fails the test.
        withTimeout(10_000) {
            while (true) {
                // Under Robolectric, main-thread work runs only when the looper is idled, so each
                // poll runs it first.
                ShadowLooper.idleMainLooper()
                // Null and false both mean not yet. Any other value ends the wait and is returned.
                check()?.takeIf { it != false }?.let { return@withTimeout it }
                delay(20)
            }
            // This is never reached, because the loop exits only by return or timeout. The line
            // gives the block its type.
            @Suppress("UNREACHABLE_CODE") error("unreachable")
        }
    }

    /** Runs [block] off the main thread while the main looper keeps running, as on a device. */
    fun <T> background(block: suspend () -> T): T {
        // block may post to the main thread, so it runs on Dispatchers.Default while await keeps
        // the main looper running.
        val result = CoroutineScope(Dispatchers.Default).async { block() }
        await { result.isCompleted }
        // The result is complete by now, so await returns at once and rethrows any failure from
        // block.
        return runBlocking { result.await() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startHost() {
            Host.start()
        }
    }
}
