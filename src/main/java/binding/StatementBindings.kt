package binding

/** androidx.sqlite's `SQLiteStatement`. */
typealias BindableStatement = androidx.sqlite.SQLiteStatement

/** R8 outlines binding a statement's first parameter (a string) and its second (an int). */
object StatementBindings {
    fun bindString(statement: BindableStatement, value: String) = statement.bindText(1, value)

    fun bindInt(statement: BindableStatement, value: Int) = statement.bindLong(2, value.toLong())
}
