package h3

/** A holder whose entries MigrationRegistry copies into its own map. */
interface MigrationSource {
    /**
     * Keys and values are typed Any?, so either may be null.
     */
    val entries: Map<Any?, Any?>
}
