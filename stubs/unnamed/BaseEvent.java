// Stand-in for the Salesforce service SDK's analytics event base (not served by any registry; the code
// names it BaseEvent in this package): the category and action that every chat event carries.
package unnamed;

import com.google.gson.annotations.SerializedName;

public abstract class BaseEvent {
    @SerializedName("category")
    public final String category;

    @SerializedName("action")
    public final String action;

    protected BaseEvent(String category, String action) {
        this.category = category;
        this.action = action;
    }
}
