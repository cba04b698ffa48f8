/*
 * Event recording the user's rotation as a string serialized under "orientation": 90 or 270 give
 * LANDSCAPE_LEFT, 0 or 180 give PORTRAIT, any other value gives UNDEFINED.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "orientationEvents")
public class OrientationEvent extends BaseEvent {

    @SerializedName("orientation")
    public final String orientation;

    public OrientationEvent(String eventId, String requestId, ChatUser user) {
        super(eventId, requestId);
        if (user.rotation == 90 || user.rotation == 270) {
            orientation = "LANDSCAPE_LEFT";
        } else if (user.rotation == 0 || user.rotation == 180) {
            orientation = "PORTRAIT";
        } else {
            orientation = "UNDEFINED";
        }
    }

}
