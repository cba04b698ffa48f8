// Stand-in for a Zendesk SDK class that zendesk.support.IdUtil imports by the compiled name of an
// anonymous class (StateMessageMergeUtil$1, not a published API class; SDK not served). Written from
// IdUtil.synchronizeAttachmentOrder: it orders attachments by their index in another message.
package zendesk.support.request;

import java.util.Comparator;
import java.util.Map;

public class StateMessageMergeUtil$1 implements Comparator<StateMessage.Attachment> {

    private final Map<Long, Integer> indexById;

    /**
     * indexById maps an attachment id to its position; ids not in it sort after all others.
     */
    public StateMessageMergeUtil$1(Map<Long, Integer> indexById) {
        this.indexById = indexById;
    }

    @Override
    public int compare(StateMessage.Attachment first, StateMessage.Attachment second) {
        return Integer.compare(indexOf(first), indexOf(second));
    }

    private int indexOf(StateMessage.Attachment attachment) {
        Integer index = indexById.get(attachment.id);
        return index == null ? Integer.MAX_VALUE : index;
    }
}
