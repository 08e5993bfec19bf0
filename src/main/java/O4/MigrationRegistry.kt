/*
 * Keeps Room migrations in a map from start version to a TreeMap of end version to migration, so
 * each start version's targets stay sorted by end version. The constructors only choose how the
 * outer map is built, and addMigration fills it.
 */
package O4

import androidx.room.migration.Migration
import android.util.Log
import h3.MigrationSource
import java.util.TreeMap

class MigrationRegistry {
    val migrations: LinkedHashMap<Any?, Any?>

    constructor(expectedSize: Int) {
        // The capacity lets expectedSize entries fit under the 0.75 load factor: 12 gives 12 /
        // 0.75 + 1 = 17, and sizes below 3 get expectedSize + 1.
        migrations = LinkedHashMap(
            if (expectedSize < 3) {
                expectedSize + 1
            } else if (expectedSize < 1073741824) {
                (expectedSize / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        )
    }

    constructor(registry: MigrationSource) {
        migrations = LinkedHashMap<Any?, Any?>(registry.entries)
    }

    // flag is not read; it only tells this constructor apart from the others
    constructor(kind: Int, flag: Boolean) {
        migrations = when (kind) {
            // Kind 3 builds an access-ordered map; any other kind gives a default
            // insertion-ordered one.
            3 -> LinkedHashMap(0, 0.75f, true)
            else -> LinkedHashMap()
        }
    }

    /**
     * Adds the [migration].
     *
     * @param migration The migration.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigration(migration: Migration) {
        val endVersion = migrations.getOrPut(migration.startVersion) { TreeMap<Int, Migration>() }
            as TreeMap<Int, Migration>
        // A second migration with the same start and end versions replaces the first, after a
        // warning is logged.
        if (endVersion.containsKey(migration.endVersion)) {
            Log.w("ROOM", "Overriding migration ${endVersion[migration.endVersion]} with $migration")
        }
        endVersion[migration.endVersion] = migration
    }
}
