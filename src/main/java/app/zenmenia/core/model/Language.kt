package app.zenmenia.core.model

/** A language the app offers for speech, translation and the keyboard; AUTO lets recognition choose. */
enum class Language(val code: String) {
    AUTO("auto"),
    UKRAINIAN("uk"),
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    SPANISH("es"),
    POLISH("pl"),
    RUSSIAN("ru"),
    ;

    /** The name shown in menus: "English", "Ukrainian". */
    val displayName get() = name.lowercase().replaceFirstChar { it.uppercase() }

    companion object {
        /** The language of a code; an unknown or empty code is AUTO. */
        fun fromCode(code: String): Language = entries.firstOrNull { it.code == code.trim().lowercase() } ?: AUTO
    }
}
