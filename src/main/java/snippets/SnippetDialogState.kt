package snippets

/** Dialog state for the add/edit snippet dialog. */
data class SnippetDialogState(
  val id: String?,
  val name: String,
  val content: String,
  val localOnly: Boolean,
)
