package sqlite

/** androidx.sqlite's `SQLiteConnection`. */
typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
