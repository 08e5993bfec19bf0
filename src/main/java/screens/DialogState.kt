/*
 * Holds the editor dialog's contents; a null id marks a new entry rather than an edit.
 */
package screens

data class DialogState(
    val id: String?,
    val text: String,
    val replacement: String,
)
