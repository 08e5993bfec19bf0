/*
 * Signs the user out through the auth manager; AccountViewModel.logout launches this job.
 */
package midatix

class RefreshSessionJob(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.authManager.logout()
    }
}
