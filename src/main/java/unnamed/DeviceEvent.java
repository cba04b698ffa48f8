/*
 * Carries device and application details as an event. The user id and device token go up to
 * BaseEvent, and the rest are kept as final fields whose JSON names come from the SerializedName
 * annotations.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "deviceEvents")
public class DeviceEvent extends BaseEvent {
    @SerializedName("device")
    public final String device;
    @SerializedName("sdk")
    public final String sdk;
    @SerializedName("application")
    public final String application;
    @SerializedName("applicationVersion")
    public final String applicationVersion;
    @SerializedName("os")
    public final String os;

    public DeviceEvent(String uid, String deviceToken,
                       String sdk, String deviceName,
                       String application, String applicationVersion,
                       String os) {
        super(uid, deviceToken);
        // The deviceName argument is stored under the JSON name device.
        this.device = deviceName;
        this.sdk = sdk;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.os = os;
    }
}
