package app.settings

import i3.a_2
import i3.g_2
import k1.Y_2
import k1.a0_2
import k1.c_2
import k1.i0_2
import k1.l0_2
import kotlin.math.roundToInt
import o1.b_2
import options.NavOption

/**
 * Each case casts the incoming value to its own expected type, so pairing a caseId with an
 * upstream of a different type fails with ClassCastException before anything is forwarded.
 */
class KeyboardViewModel(
    val collector: r5.i<Any?>,
    // Selects which mapping is applied to a value before it is forwarded to the collector.
    val caseId: Int,
) : r5.i<Any?> {
    override suspend fun emit(
        value: Any?,
    ) {
        // Any caseId other than 0 through 13, including negative ones, falls through to the final
        // else branch.
        when (caseId) {
            0 -> {
                // Uses "uk,en" when c yields null, then trims around each comma-separated entry,
                // so " uk , en" becomes "uk,en"; empty entries are kept.
                val languageString = (value as b_2).c(PreferenceKeys.languages) ?: "uk,en"
                collector.emit(
                    languageString
                        .split(",")
                        .joinToString(",") { it.trim() }
                )
            }

            1 -> collector.emit((value as b_2).c(PreferenceKeys.text) ?: "")
            2 -> collector.emit((value as b_2).c(PreferenceKeys.mode) ?: "none")
            3 -> collector.emit((value as b_2).c(PreferenceKeys.primaryFlag) ?: false)
            4 -> {
                // Known names match case-insensitively after trimming, so " Polish " gives "pl"
                // and "auto" gives the empty string; any other value is forwarded exactly as read,
                // untrimmed.
                val languageCode = (value as b_2).c(PreferenceKeys.languageName) ?: "en"
                val standardizedName = languageCode.trim().lowercase()
                val mapped = when (standardizedName) {
                    "polish" -> "pl"
                    "russian" -> "ru"
                    "ukrainian" -> "uk"
                    "spanish" -> "es"
                    "french" -> "fr"
                    "german" -> "de"
                    "english" -> "en"
                    "auto" -> ""
                    else -> languageCode
                }
                collector.emit(mapped)
            }

            5 -> collector.emit((value as b_2).c(PreferenceKeys.primaryCount) ?: 0L)
            6 -> collector.emit((value as b_2).c(PreferenceKeys.secondaryCount) ?: 0L)
            7 -> collector.emit((value as b_2).c(PreferenceKeys.secondaryFlag) ?: false)
            8 -> collector.emit((value as b_2).c(PreferenceKeys.languageCode) ?: "en")
            // Unlike the other preference cases there is no default here, so a null is forwarded
            // as is.
            9 -> collector.emit((value as b_2).c(PreferenceKeys.rawValue))
            // Blank entries are dropped and duplicates collapse in the Set, so "a, ,a" yields one
            // converted entry.
            10 -> collector.emit(
                (value as String)
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .map { NavOption.toNavOptions(it) }
                    .toSet()
            )
            // The whole string goes to toNavOptions without splitting on commas.
            11 -> collector.emit(NavOption.toNavOptions(value as String))
            12 -> {
                val unpacked = (value as X.f_2).a
                // This exact packed value short-circuits to g_2.c without reading d or b.
                val unpackedSize = if (unpacked == 9205357640488583168L)
                    g_2.c
                else if (X.f_2.d(unpacked) >= 0.5 && X.f_2.b(unpacked) >= 0.5) {
                    val width = X.f_2.d(unpacked)
                    val height = X.f_2.b(unpacked)
                    // A finite dimension is rounded with roundToInt, so 2.5 becomes 3; a
                    // positive-infinity dimension passes the check above and is replaced by
                    // i3.b_2.c.
                    g_2(
                        if (!width.isInfinite() && !width.isNaN()) a_2(X.f_2.d(unpacked).roundToInt()) else i3.b_2.c,
                        if (!height.isInfinite() && !height.isNaN()) a_2(X.f_2.b(unpacked).roundToInt()) else i3.b_2.c
                    )
                } else
                    null
                if (unpackedSize != null) {
                    collector.emit(unpackedSize)
                }
            }
            13 -> {
                val unpacked = (value as L0.a_2).a
                // When k holds nothing is emitted; otherwise each side takes h or g if d or c
                // holds, else i3.b_2.c.
                val unpackedConstraints = if (L0.a_2.k(unpacked))
                    null
                else {
                    g_2(
                        if (L0.a_2.d(unpacked)) a_2(L0.a_2.h(unpacked)) else i3.b_2.c,
                        if (L0.a_2.c(unpacked)) a_2(L0.a_2.g(unpacked)) else i3.b_2.c
                    )
                }
                if (unpackedConstraints != null) {
                    collector.emit(unpackedConstraints)
                }
            }
            else -> {
                // Only a c_2 state reaches the collector; an a0_2 rethrows its b, and Y_2 or l0_2
                // throw IllegalStateException.
                when (val state = value as i0_2) {
                    is a0_2 -> throw state.b
                    is c_2,
                        -> collector.emit(state.b)
                    is Y_2, is l0_2 ->
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                }
            }
        }
    }
}
