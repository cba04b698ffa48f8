/*
 * Wraps a Thread given at construction and returns that same instance from getThread.
 */
package unnamed;

public final class ThreadHolder extends ThreadSource
{
    public final Thread thread;

    public ThreadHolder(Thread thread)
    {
        super();
        this.thread = thread;
    }

    @Override
    public Thread getThread()
    {
        return thread;
    }
}
