/*
 * Gson model for a queue position and an estimated wait time; a missing JSON key leaves its field
 * at 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class QueuePosition {

    @SerializedName("position")
    public int position;

    @SerializedName("estimatedWaitTime")
    public int estimatedWaitTime;

    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public int getPosition() {
        return position;
    }

}
