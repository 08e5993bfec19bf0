package audio.recording

/** The keyboard's settings-changed callback: a changed setting's key and its new value. */
fun interface PrefsChangeListener {
    /**
     * The value is typed Any, so a listener casts it to the type that setting uses.
     */
    fun invoke(key: String, value: Any)
}
