package androidx.room

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room's protected `RoomDatabase.createOpenHelper(config)`, as the library's `{ config -> createOpenHelper(config) }` lambda calls it
 * (Kotlin can't call a protected member from outside, even with the visibility errors suppressed: the backend fails).
 */
fun RoomDatabase.createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
    RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
        .apply { isAccessible = true }.invoke(this, config) as SupportSQLiteOpenHelper
