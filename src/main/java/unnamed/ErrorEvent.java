/*
 * An error event grouped under "errorEvents" that Gson serializes using the given field names,
 * carrying a description, a severity and an optional stack trace.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An event to report about an error.
 */
@EventGroup(groupId = "errorEvents")
public class ErrorEvent extends BaseEvent {
    @SerializedName("description")
    public final String description;

    @SerializedName("severity")
    public final Integer severity;

    @SerializedName("stackTrace")
    public final String stackTrace;

    // For place-holding purpose
    @SerializedName("type")
    public final String type;

    @SerializedName("domain")
    public final String domain;

    @SerializedName("code")
    public final String code;

    public ErrorEvent(
            String category,
            String action,
            String description,
            Integer severity,
            String stackTrace) {
        super(category, action);

        this.description = description;
        this.severity = severity;
        // Line feeds become carriage returns, so "a\nb" is stored as "a\rb"; a null trace stays
        // null.
        this.stackTrace = stackTrace == null? null : stackTrace.replaceAll("\n", "\r");

        // This constructor always leaves type, domain and code null.
        type = null;
        domain = null;
        code = null;
    }
}
