package input

/** The handwriting modes of a text input; [NONE] is the default. */
enum class HandwritingMode { NONE }
