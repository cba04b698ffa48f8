/*
 * Attaches the session that a task delivers to its owner: it stores the session, registers the
 * owner as a listener, and replays the events the owner buffered beforehand.
 */
package unnamed;

public class ChatResultListener implements Task2.ResultListener {

    public final SessionHolder owner;

    public ChatResultListener(SessionHolder owner) {
        this.owner = owner;
    }

    public void attachSession(Session session) {
        owner.session = session;
        ((Transcript2) owner.session).listeners.add(owner);

        ((Transcript2) owner.session).addEvents(owner.pendingEvents);

        // Reset our events
        owner.pendingEvents.clear();
    }

    @Override
    public void handleResult(Task2 source, Object result) {
        // The casts here and in attachSession throw ClassCastException unless the result is a
        // Session that is also a Transcript2.
        attachSession((Session) result);
    }
}
