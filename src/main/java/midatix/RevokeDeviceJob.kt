/*
 * Deletes one device on the server and removes it from the shown device list.
 */
package midatix

class RevokeDeviceJob(
    private val viewModel: AccountViewModel,
    private val deviceId: Long,
) {
    suspend operator fun invoke() {
        try {
            viewModel.api.deleteDevice(deviceId)
            // The list is filtered only after the delete succeeds, so on failure it stays
            // unchanged.
            viewModel.devicesState.value =
                viewModel.devicesState.value.filter { device -> device.id != deviceId }
        } catch (e: Exception) {
            viewModel.errorMessageState.value = "Failed to revoke device"
        }
    }
}
