package midatix

class LoadDevicesJob(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        // Any failure is swallowed, so devicesState keeps its last list and no error shows.
        try {
            viewModel.devicesState.value =
                viewModel.api.getDevices().devices
        } catch (e: Exception) {
            // The device list keeps its previous value
        }
    }
}
