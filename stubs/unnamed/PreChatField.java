// Stand-in for the Salesforce Chat SDK's pre-chat field (not served by any registry; the code names it
// PreChatField in this package): a value sent with the chat request, its label, and
// the record field it fills.
package unnamed;

public class PreChatField {

    public final String label;
    public final String value;
    public final boolean required;
    public final String mapTo;

    public PreChatField(String label, String value, boolean required, String mapTo) {
        this.label = label;
        this.value = value;
        this.required = required;
        this.mapTo = mapTo;
    }
}
