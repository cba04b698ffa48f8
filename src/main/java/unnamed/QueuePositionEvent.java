/*
 * Gson-serialized chat event of type QueuePosition. It carries a lifecycle state and stores the
 * toString output of a QueueStatus, built from the two integers, in jsonData.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@EventGroup(groupId = "eventEvents")
public class QueuePositionEvent extends BaseEvent {

    @SerializedName("eventType")
    public final String eventType;

    @SerializedName("lifecycleState")
    public String lifecycleState;

    @SerializedName("jsonData")
    public String jsonData;

    public QueuePositionEvent(String e, String s, Integer n, Integer n1) {
        super("chat", e);

        this.eventType = "QueuePosition";

        this.lifecycleState = s;
        this.jsonData = new QueueStatus(n, n1).toString();

    }
}
