package snippets

/** Coroutine body of a snippet delete: removes the row and syncs the deletion (local-only snippets are not synced). */
suspend fun deleteSnippetCoroutine(viewModel: SnippetViewModel, id: String, localOnly: Boolean) {
  // The row is deleted before sync runs, so a failing sync leaves the local deletion in place.
  viewModel.snippetDao.deleteById(id)
  if (!localOnly) {
    viewModel.syncManager.deleteSnippet(id)
  }
}
