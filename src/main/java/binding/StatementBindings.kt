package binding

import androidx.sqlite.SQLiteStatement

/** Binds a statement's first parameter (a string) and its second (an int). */
object StatementBindings {
    /**
     * Parameter indices start at 1, so the string always fills the first placeholder.
     */
    fun bindString(statement: SQLiteStatement, value: String) = statement.bindText(1, value)

    fun bindInt(statement: SQLiteStatement, value: Int) = statement.bindLong(2, value.toLong())
}
