/*
 * Wraps a list node as a marker object, and toString renders it as Removed[node].
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class RemovedNotice {
    @JvmField
    public final LockFreeListNode item;

    public RemovedNotice(LockFreeListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return StringConcat.start("Removed[").append(this.item).append(']').toString();
    }
}
