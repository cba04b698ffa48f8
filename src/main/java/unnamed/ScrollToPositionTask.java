package unnamed;

public class ScrollToPositionTask implements Runnable {
    public final int position;
    public final ChatAdapter owner;

    public ScrollToPositionTask(ChatAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Uses the adapter owner's RecyclerView at the moment the task runs, not at construction.
        owner.recyclerView.smoothScrollToPosition(position);
    }
}
