@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package intl

import androidx.compose.ui.text.intl.LocaleList

/** ui-text's `intl.LocaleList`, iterated as its languages. */
class LanguageList(val list: LocaleList) : Iterable<Language> {
    /**
     * Each call wraps the locales anew, in the LocaleList's order.
     */
    override fun iterator(): Iterator<Language> = list.map { Language(it) }.iterator()
}

/** ui-text's `intl.Locale`: [locale] is its platform locale. */
class Language(val language: androidx.compose.ui.text.intl.Locale) {
    @JvmField val locale: Any = language.platformLocale
}
