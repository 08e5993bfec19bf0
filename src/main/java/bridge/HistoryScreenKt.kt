package bridge

import androidx.compose.runtime.Composer

/** The JVM facade of `app/zenmenia/transcription/HistoryScreen.kt` as Java lambdas call it, which Kotlin source can't name. */
object HistoryScreenKt {
    /** DayHeader(text), the History list's day header, with the composer first as its callers pass it. */
    @JvmStatic fun dayHeader(composer: Composer, changed: Int, text: String?) =
        JvmCompose.call("app.zenmenia.transcription.HistoryScreenKt", "DayHeader", text, composer, changed)
}
