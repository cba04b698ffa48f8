package unnamed;

/**
 * A task that can be started and cancelled. TaskBuilder sets its completion listener before
 * build().
 */
public interface CancellableTask {
    /**
     * Starts the task.
     */
    void start();

    /**
     * Cancels the task.
     */
    void cancel();

    /**
     * Builder for {@link CancellableTask}.
     */
    public interface TaskBuilder {
        /**
         * Sets the listener of the task.
         *
         * @param listener The listener to set.
         * @return A builder to continue building.
         */
        TaskBuilder setListener(TaskListener listener);

        /**
         * Builds the {@link CancellableTask}
         *
         * @return A {@link CancellableTask}
         */
        CancellableTask build();
    }

    public interface TaskListener {
        void onComplete();
    }
}
