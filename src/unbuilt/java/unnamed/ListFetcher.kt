/*
 * Delegates fetching of the device id and device password to the manager's client.
 */
package unnamed

internal class ListFetcher(private val manager: DeviceSessionManager) {
    suspend fun fetchDeviceId() = manager.client.fetchDeviceId()

    suspend fun fetchDevicePassword() = manager.client.fetchDevicePassword()
}
