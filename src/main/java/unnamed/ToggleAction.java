/*
 * No-argument Kotlin callback that finishes the owning chat view when its controller is active and
 * otherwise activates the controller, always returning null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ToggleAction implements Function0 {

    public final ChatViewImpl owner;

    public ToggleAction(ChatViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke()
    {
        if (owner.controller.isActive())
        {
            owner.finish();
        }
        else
        {
            owner.controller.activate();
        }
        return null;
    }
}
