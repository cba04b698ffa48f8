/*
 * Merges consecutive list updates of the same kind into one pending range and forwards it to the
 * wrapped ListUpdateCallback. Each insert, remove or change either extends the pending range or
 * flushes it through dispatchLastEvent and starts a new one. A move flushes first and then passes
 * straight through. Callers must call dispatchLastEvent after their last update, or the final
 * batched event is never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingListUpdateCallback implements ListUpdateCallback {

    public static final int STATE_NONE = 0;

    public static final int STATE_INSERT = 1;

    public static final int STATE_REMOVE = 2;

    public static final int STATE_CHANGE = 3;

    public int pendingType = STATE_NONE;

    public int pendingPosition = -1;

    public int pendingCount = -1;

    public Object pendingPayload = null;

    public final ListUpdateCallback callback;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.callback = callback;
    }

    public void dispatchLastEvent() {
        if (pendingType == STATE_NONE) {
            return;
        }
        switch(pendingType) {
            case STATE_INSERT:
                callback.onInserted(pendingPosition, pendingCount);
                break;
            case STATE_REMOVE:
                callback.onRemoved(pendingPosition, pendingCount);
                break;
            case STATE_CHANGE:
                callback.onChanged(pendingPosition, pendingCount, pendingPayload);
                break;
        }
        // The payload is dropped after dispatch. Position and count are left stale but are ignored
        // while the type is STATE_NONE.
        pendingPayload = null;
        pendingType = STATE_NONE;
    }

    @Override
    public void onInserted(int position, int count) {
        // An insert merges when it lands inside the pending range or right at its end: pending 5
        // with count 3, then an insert at 8 with count 2, gives position 5 and count 5.
        if (pendingType == STATE_INSERT &&
                position >= pendingPosition && position <= pendingPosition + pendingCount) {
            pendingCount += count;
            pendingPosition = Math.min(position, pendingPosition);
            return;
        }
        dispatchLastEvent();
        pendingPosition = position;
        pendingCount = count;
        pendingType = STATE_INSERT;
    }

    @Override
    public void onRemoved(int position, int count) {
        // A remove merges when the pending position falls inside the new removal span: pending 5
        // with count 3, then a remove at 4 with count 2, gives position 4 and count 5.
        if (pendingType == STATE_REMOVE &&
                pendingPosition >= position && pendingPosition <= position + count) {
            pendingCount += count;
            pendingPosition = position;
            return;
        }
        dispatchLastEvent();
        pendingPosition = position;
        pendingCount = count;
        pendingType = STATE_REMOVE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Flushing before the move keeps the wrapped callback's events in the order they arrived.
        dispatchLastEvent();
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // A change merges only when the ranges overlap or touch and the payload is the same
        // object. Pending 2 with count 3 (end 5), then a change at 4 with count 4, gives position
        // 2 and count max(5, 8) - 2 = 6.
        if (pendingType == STATE_CHANGE &&
                !(position > pendingPosition + pendingCount
                        || position + count < pendingPosition || pendingPayload != payload)) {
            int previousEnd = pendingPosition + pendingCount;
            pendingPosition = Math.min(position, pendingPosition);
            pendingCount = Math.max(previousEnd, position + count) - pendingPosition;
            return;
        }
        dispatchLastEvent();
        pendingPosition = position;
        pendingCount = count;
        pendingPayload = payload;
        pendingType = STATE_CHANGE;
    }
}
