/*
 * Updates the user's name through the auth manager while the loading flag is raised.
 */
package midatix

class UpdateNameJob(
    private val viewModel: AccountViewModel,
    private val firstName: String,
    private val lastName: String,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
        try {
            viewModel.authManager.updateName(firstName, lastName)
        } catch (e: Exception) {
            viewModel.errorMessageState.value = "Failed to update name"
        } finally {
            // Cleared in finally, so loading ends after both success and failure.
            viewModel.loadingState.value = false
        }
    }
}
