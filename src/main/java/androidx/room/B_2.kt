package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's `RoomConnectionManager` as its on-open lambda `{ db -> supportDatabase = db }` sees it: [g] is the manager's private `supportDatabase`. */
class B_2(private val manager: Any) {
    var g: SupportSQLiteDatabase?
        get() = field().get(manager) as SupportSQLiteDatabase?
        set(value) = field().set(manager, value)

    private fun field() = Class.forName("androidx.room.RoomConnectionManager").getDeclaredField("supportDatabase").apply { isAccessible = true }
}
