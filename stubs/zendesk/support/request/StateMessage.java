// Stand-in for zendesk.support.request.StateMessage of the Zendesk SDK (not served by any registry):
// a request message with its id, date and attachments, as zendesk.support.IdUtil reads it.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StateMessage {

    public final long id;
    public final Date date;
    public final List<Attachment> attachments;

    public StateMessage(long id, Date date, List<Attachment> attachments) {
        this.id = id;
        this.date = date;
        this.attachments = attachments == null ? new ArrayList<Attachment>() : new ArrayList<>(attachments);
    }

    /**
     * The same message with other attachments; this one is left unchanged.
     */
    public StateMessage withAttachments(List<Attachment> attachments) {
        return new StateMessage(id, date, attachments);
    }

    public static class Attachment {

        public final long id;

        public Attachment(long id) {
            this.id = id;
        }
    }
}
