package androidx.room

/** Room `DatabaseConfiguration`. */
typealias a_2 = DatabaseConfiguration
