package app.zenmenia

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun startSchedulesWorkersAndMirrorsSettingsForTheKeyboard() {
        val workManager = WorkManager.getInstance(app)
        for (name in listOf("zenmenia_sync", "zenmenia_cleanup")) {
            val work = workManager.getWorkInfosForUniqueWork(name).get()
            assertEquals(name, WorkInfo.State.ENQUEUED, work.single().state)
        }
        val keyboardPrefs = component.keyboardSyncPreferences.get().prefs
        assertEquals("none", await { keyboardPrefs.getString("tone_id", null) })
    }
}
