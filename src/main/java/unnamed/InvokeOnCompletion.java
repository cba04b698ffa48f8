/*
 * Job completion node that stores a handler for its element and calls it with the completion
 * cause. The handler is called either through invokeHandler or through the generic invoke, which
 * also returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCompletion extends JobNode<ActiveContextElement> {

    public final Function1<Throwable, Unit> handler;

    public InvokeOnCompletion(
            final ActiveContextElement element,
            final Function1<? super Throwable, Unit> handler) {
        super(element);

        // The cast only drops the wildcard; the handler is still called with a Throwable argument.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void invokeHandler(Throwable cause) {
        handler.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        handler.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Produces text of the form InvokeOnCompletion[SimpleName@hexaddress].
        return StringUtils2.builder("InvokeOnCompletion[")
                .append(DebugUtils.classSimpleName(this))
                .append('@')
                .append(DebugUtils.hexAddress(this))
                .append(']')
                .toString();
    }

}
