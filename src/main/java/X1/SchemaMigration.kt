package X1

/** Room's `androidx.room.migration.Migration`. */
typealias SchemaMigration = androidx.room.migration.Migration
