/*
 * Checks what the app's start leaves behind: both periodic workers sit under their unique names,
 * and tone_id is mirrored into the keyboard's preferences as none. AppTest's awaitStart has
 * already waited for the start to settle.
 */
package app.zenmenia

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun startSchedulesWorkersAndMirrorsSettingsForTheKeyboard() {
        val workManager = WorkManager.getInstance(app)
        // single() also fails the test when a name has zero work entries or several.
        for (name in listOf("zenmenia_sync", "zenmenia_cleanup")) {
            // a periodic request without constraints may already run when the test looks
            val state = workManager.getWorkInfosForUniqueWork(name).get().single().state
            assertTrue("$name $state", state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING)
        }
        val keyboardPrefs = component.keyboardSyncPreferences.get().prefs
        assertEquals("none", await { keyboardPrefs.getString("tone_id", null) })
    }
}
