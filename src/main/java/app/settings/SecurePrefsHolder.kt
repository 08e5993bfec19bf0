/*
 * Holds one SharedPreferences whose keys and values are both encrypted, opened in the constructor,
 * and can wipe all of its entries.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SecurePrefsHolder(context: Context) {
    val encryptedPrefs: SharedPreferences = run {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val appCtx = context.applicationContext
        // AES256_SIV encrypts key names deterministically, so one name always maps to one stored
        // entry; values use AES256_GCM.
        EncryptedSharedPreferences.create(
            appCtx,
            "zenmenia_secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun clearAll() {
        encryptedPrefs.edit { clear() }
    }
}
