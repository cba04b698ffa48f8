/*
 * Holds a history entry's id, label, timestamp and attachments in final fields and returns the id
 * and timestamp through Timestamped. The callback and enabled fields stay mutable.
 */
package unnamed;

import java.util.Date;

/**
 * History item with an id and a timestamp
 */
public class HistoryItem implements Timestamped {
    public final String id;
    public final String label;
    public final Date timestamp;
    public final OrderEvent.Attachment[] attachments;
    public Marker callback;
    public boolean enabled = true;

    public HistoryItem(String id, String label, Date timestamp, OrderEvent.Attachment... attachments) {
        this.id = id;
        this.label = label;
        this.timestamp = timestamp;
        // The array is stored as passed, so a call with no attachments gives an empty array, not
        // null.
        this.attachments = attachments;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    public interface Marker {}
}
