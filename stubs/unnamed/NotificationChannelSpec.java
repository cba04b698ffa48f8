// Stand-in for the Salesforce Chat SDK's notification channel description (not served by any registry; the code names it
// NotificationChannelSpec in this package).
package unnamed;

public class NotificationChannelSpec {

    public final String id;
    public final String name;
    public final int importance;

    public NotificationChannelSpec(String id, String name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }
}
