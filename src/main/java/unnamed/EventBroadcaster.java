/*
 * Fans each callback out to every listener in one of five sets, one set per implemented interface,
 * so one object can stand in for many listeners. The sets are public and callers fill them
 * directly. A method whose set is empty does nothing. Each method reads only its own interface's
 * set, so a listener registered in one set never receives another interface's calls.
 */
package unnamed;

import java.util.Set;

public class EventBroadcaster implements PrimaryListener, ScreenCallbacks, ValueListener, DataListener, OrderListener {
    /**
     * Listeners here receive forwardItemSpec, forwardSessionInfo, forwardSessionEnd and
     * forwardStateChange, in whatever iteration order the set from StringUtils2.newSet gives.
     */
    public Set<PrimaryListener> primaryListeners = StringUtils2.newSet();
    /**
     * Receives every screen callback, from showItem through setLoading.
     */
    public Set<ScreenCallbacks> secondaryListeners = StringUtils2.newSet();
    public Set<ValueListener> indexListeners = StringUtils2.newSet();
    public Set<DataListener> pathListeners = StringUtils2.newSet();
    public Set<OrderListener> eventListeners = StringUtils2.newSet();

    @Override
    public void forwardItemSpec(ItemSpec itemSpec) {
        // Listeners are called one by one on the caller's thread, and an exception from one stops
        // delivery to the rest.
        for (PrimaryListener ml : primaryListeners) {
            ml.forwardItemSpec(itemSpec);
        }
    }

    @Override
    public void forwardSessionInfo(SessionInfo knEvent) {
        for (PrimaryListener ml : primaryListeners) {
            ml.forwardSessionInfo(knEvent);
        }
    }

    @Override
    public void forwardSessionEnd(SessionEnd enEvent) {
        for (PrimaryListener ml : primaryListeners) {
            ml.forwardSessionEnd(enEvent);
        }
    }

    /**
     * Passes the old and the new state unchanged, so listeners see the whole transition rather
     * than only its result.
     */
    @Override
    public void forwardStateChange(ChatState oldIndex, ChatState newIndex) {
        for (PrimaryListener ml : primaryListeners) {
            ml.forwardStateChange(oldIndex, newIndex);
        }
    }

    @Override
    public void showItem(ConnectionEvent choice) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.showItem(choice);
        }
    }

    @Override
    public void showMessage(String request) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.showMessage(request);
        }
    }

    @Override
    public void showTitle(String request) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.showTitle(request);
        }
    }

    @Override
    public void showWarning(AgentInfo u) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.showWarning(u);
        }
    }

    @Override
    public void showNotice(AgentInfo u) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.showNotice(u);
        }
    }

    @Override
    public void hide() {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.hide();
        }
    }

    /**
     * The same flag reaches every screen callback, so they all show or hide loading together.
     */
    @Override
    public void setLoading(boolean request) {
        for (ScreenCallbacks sc : secondaryListeners) {
            sc.setLoading(request);
        }
    }

    @Override
    public void forwardIntPair(int choice, int selection) {
        for (ValueListener il : indexListeners) {
            il.forwardIntPair(choice, selection);
        }
    }

    @Override
    public void forwardInt(int int2) {
        for (ValueListener il : indexListeners) {
            il.forwardInt(int2);
        }
    }

    @Override
    public void forwardBalanceEvent(BalanceEvent pnEvent) {
        for (DataListener pn : pathListeners) {
            pn.forwardBalanceEvent(pnEvent);
        }
    }

    @Override
    public void forwardDataEvent(DataEvent tlEvent) {
        for (DataListener pn : pathListeners) {
            pn.forwardDataEvent(tlEvent);
        }
    }

    @Override
    public void forwardOrderEvent(OrderEvent onEvent) {
        for (OrderListener oo : eventListeners) {
            oo.forwardOrderEvent(onEvent);
        }
    }

    @Override
    public void forwardOrderCancel(OrderCancel nnEvent) {
        for (OrderListener oo : eventListeners) {
            oo.forwardOrderCancel(nnEvent);
        }
    }

    @Override
    public void forwardIndexedText(IndexedText hnEvent) {
        for (OrderListener oo : eventListeners) {
            oo.forwardIndexedText(hnEvent);
        }
    }
}
