/*
 * Keeps a pool of PooledConnection objects and evicts idle or leaked ones on a background cleanup
 * loop. The cleanupRunnable repeatedly calls cleanup, which scans the pool under its monitor.
 * cleanup then either closes one connection, reports how long to wait before the next check, or
 * ends the loop when the pool is empty. pruneAndGetAllocationCount runs inside that scan, dropping
 * allocations whose references were cleared and flagging their connections as leaked.
 * connectionBecameIdle wakes the waiting loop so it can re-evaluate early.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool
{
    /**
     * No core threads and a SynchronousQueue, so each submitted task gets a new thread unless one
     * is idle, and idle threads end after 60 seconds.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 0x7fffffff, 60L, TimeUnit.SECONDS, new SynchronousQueue(), ThreadUtils.threadFactory("OkHttp ConnectionPool", true));
    public boolean cleanupRunning;
    public final Runnable cleanupRunnable = new Runnable()
    {

        
        public void run()
        {
	        while (true)
	        {
		        long keepAliveDurationNs = cleanup(System.nanoTime());
		        // A result of -1 means the pool is empty and the loop ends; a result of 0 means a
		        // connection was just closed and the scan repeats at once.
		        if (keepAliveDurationNs == -1L) return;
		        
		        if (keepAliveDurationNs > 0L)
			    {
		            // Splits the nanosecond delay for wait(millis, nanos): for example, 1,500,000
		            // ns becomes 1 ms plus 500,000 ns.
		            long millis = keepAliveDurationNs / 1000000L;
		            keepAliveDurationNs -= 1000000L * millis;
		            synchronized (ConnectionPool.this)
				    {
		                try
					    {
		                    // Waiting on the pool's own monitor lets notifyAll from
		                    // connectionBecameIdle end the sleep early.
		                    ConnectionPool.this.wait(millis, (int) keepAliveDurationNs);
		                }
					    catch (InterruptedException useKeepAliveDurationNs) {}
		            }
		        }
	        }
        }
    };
    public final Deque connections;
    public final RouteDatabase routeDatabase;
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;

    public ConnectionPool()
    {
        connections = new ArrayDeque();
        routeDatabase = new RouteDatabase();
        maxIdleConnections = 5;
        keepAliveDurationNs = TimeUnit.MINUTES.toNanos(5L);
    }

    public boolean connectionBecameIdle(PooledConnection connection)
    {
        // The caller must already hold this pool's monitor, because notifyAll throws
        // IllegalMonitorStateException otherwise.
        if(connection.leaked || maxIdleConnections == 0)
        {
            connections.remove(connection);
            return true;
        } else
        {
            notifyAll();
            return false;
        }
    }

    public long cleanup(long currentTimeNanos)
    {
        PooledConnection longestIdleConnection = null;
        // Starts at the lowest long so that the first idle connection seen always becomes the
        // longest-idle candidate.
        long idleDurationNs = Long.MIN_VALUE;
        int idleConnectionCount = 0;
        int inUseConnectionCount = 0;
        synchronized (this)
        {
            for(Iterator iterator = connections.iterator(); iterator.hasNext();)
            {
                PooledConnection connect = (PooledConnection)iterator.next();
                if(pruneAndGetAllocationCount(connect, currentTimeNanos) > 0)
                {
                    inUseConnectionCount++;
                    continue;
                }
                idleConnectionCount++;
                // Tracks the connection with the largest idle time, which is the one evicted if a
                // limit is exceeded.
                if((currentTimeNanos - connect.idleAtNanos) > idleDurationNs)
                {
                    longestIdleConnection = connect;
                    idleDurationNs = currentTimeNanos - connect.idleAtNanos;
                }
            }

            // Evicts when the oldest idle time reaches the keep-alive or there are more than
            // maxIdleConnections idle. Otherwise it returns the time until the oldest would
            // expire: idle for 2 of 5 minutes gives 3 minutes in ns.
            if(idleDurationNs >= keepAliveDurationNs || idleConnectionCount > maxIdleConnections)
                connections.remove(longestIdleConnection);
            else
            if(idleConnectionCount > 0)
                return keepAliveDurationNs - idleDurationNs;
            else
            if(inUseConnectionCount > 0)
                return keepAliveDurationNs;
            else
            {
                cleanupRunning = false;
                return -1L;
            }
        }

        // The socket is closed outside the synchronized block, so other pool operations are not
        // blocked by I/O.
        ThreadUtils.closeQuietly(longestIdleConnection.socket);
        return 0L;
    }

    public final int pruneAndGetAllocationCount(PooledConnection connection, long now)
    {
        List references = connection.allocations;
        int i = 0;
        do
        {
            // Returns the number of live allocations once every reference has been checked.
            if(i >= references.size())
                return references.size();
            Reference reference = (Reference)references.get(i);
            // A cleared reference means the allocation was garbage-collected without being
            // released, which is treated as a leak.
            if(reference.get() != null)
            {
                i++;
                continue;
            }
            AllocationTracker.AllocationReference allocationReference = (AllocationTracker.AllocationReference)reference;
            String s = StringUtils2.concat("A connection to ").append(connection.route.address.url).append(" was leaked. Did you forget to close a response body?").toString();
            Platform.platform.logWarning(s, allocationReference.callStack);
            references.remove(i);
            connection.leaked = true;
            if(references.isEmpty())
            {
                // Backdating the idle time by the full keep-alive makes the idle duration equal
                // keepAliveDurationNs, so cleanup evicts this connection on the same pass.
                connection.idleAtNanos = now - keepAliveDurationNs;
                return 0;
            }
        } while(true);
    }

}
