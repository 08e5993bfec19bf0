package d2

/** sqlite `SupportSQLiteDatabase`. */
typealias a_2 = androidx.sqlite.db.SupportSQLiteDatabase
