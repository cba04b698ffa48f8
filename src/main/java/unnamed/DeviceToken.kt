/*
 * Pairs a device token with its provider; toString prints both under the label Device.
 */
package unnamed

data class DeviceToken(
    val token: String,
    val provider: String
) {
    override fun toString(): String {
        return "Device(token=$token, provider=$provider)"
    }
}
