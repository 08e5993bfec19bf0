package midatix

class LoadDevicesJob(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        // On a failure devicesState keeps its last list and the error message is shown.
        try {
            viewModel.devicesState.value =
                viewModel.api.getDevices().devices
        } catch (e: Exception) {
            // The device list keeps its previous value
            viewModel.errorMessageState.value = "Failed to load devices"
        }
    }
}
