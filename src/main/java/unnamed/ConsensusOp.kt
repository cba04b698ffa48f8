/*
 * Decides once whether a conditional list insertion may go ahead, by compare-and-setting
 * _consensus away from UNDECIDED, then swings the affected node's next pointer from this operation
 * to either the new node or the old next node.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Atomic operation that tries to make a decision about consensus.
 */
abstract class ConsensusOp<T> : AtomicOp() {
    @JvmField
    @Volatile
    var _consensus: Any? = AtomicDecision.UNDECIDED

    override fun decide(affected: Any?): Any? {
        var decision = _consensus
        if (decision === AtomicDecision.UNDECIDED) {
            val condition = this as ConditionalAddOp
            // null means the condition still holds and the add may go on
            decision = if (condition.owner.state === condition.expected) null else ListConditions.CONDITION_FALSE
            check(decision !== AtomicDecision.UNDECIDED)
            // If another thread already stored a decision, that stored value is adopted, so every
            // thread helping this operation acts on the same outcome.
            if (!CONSENSUS_UPDATER.compareAndSet(this, AtomicDecision.UNDECIDED, decision)) {
                decision = _consensus
            }
        }
        val addOp = this as ListNode.AddOp
        val node = affected as ListNode
        val success = decision == null
        val update = if (success) addOp.newNode else addOp.oldNext
        // The next pointer changes only while it still points at this operation, and only the
        // thread whose CAS succeeds on a positive decision finishes the add.
        if (update != null && ListNode.NEXT.compareAndSet(node, addOp, update) && success) {
            addOp.newNode.finishAdd(addOp.oldNext!!)
        }
        return decision
    }

    companion object {
        @JvmField
        val CONSENSUS_UPDATER: AtomicReferenceFieldUpdater<ConsensusOp<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusOp::class.java, Any::class.java, "_consensus")
    }
}
