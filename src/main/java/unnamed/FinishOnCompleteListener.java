/*
 * Completion listener that, whatever the task result, passes true to the owner's configuration
 * consumer and then finishes the owner's activity.
 */
package unnamed;

public class FinishOnCompleteListener implements Task2.CompletionListener {

    public final PreChatController owner;

    public FinishOnCompleteListener(PreChatController owner) {
        this.owner = owner;
    }

    @Override
    public void handleComplete(Task2<?> result) {
        owner.configuration.accept(true);
        owner.activity.finish();
    }

}
