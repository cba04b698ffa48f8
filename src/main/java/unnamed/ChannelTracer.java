/*
 * Records channel trace events in an optional bounded buffer and writes each to a
 * java.util.logging logger tagged with the channel's LogId. The constructor creates the buffer
 * only for a positive maxEvents, then logs a CT_INFO creation event at the given timestamp.
 * logEvent picks a JDK level from the event severity, stores the event under the shared lock and
 * logs its description.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Keeps track of channel tracing events.
 */
public final class ChannelTracer {

    public static final Logger logger = Logger.getLogger(ChannelLogger.class.getName());

    public final LogId logId;
    public final Object lock = new Object();

    public final Collection<TraceEvent> events;
    public int evictedCount;


    public ChannelTracer(LogId logId, int maxEvents, long channelCreationTimeNanos,
            String channelType) {
        Preconditions.checkNotNull(channelType, "description");
        this.logId = Preconditions.checkNotNull(logId, "logId");
        if (maxEvents > 0) {
            // Bounded deque: once maxEvents events are held, add removes the oldest before
            // appending, e.g. with maxEvents 3 a fourth add drops the first; evictedCount is
            // incremented on each add.
            events = new ArrayDeque<TraceEvent>() {
                @Override
                public boolean add(TraceEvent event) {
                    if (size() == maxEvents) {
                        removeFirst();
                    }
                    evictedCount++;
                    return super.add(event);
                }
            };
        } else {
            // A zero or negative maxEvents means no buffer, so addEvent stores nothing and
            // hasEventBuffer returns false.
            events = null;
        }
        String description = StringUtils2.concat(channelType, " created");
        TraceEvent.Severity severity = TraceEvent.Severity.CT_INFO;
        Preconditions.checkNotNull(description, "description");
        Preconditions.checkNotNull(severity, "severity");
        Preconditions.checkNotNull(channelCreationTimeNanos, "timestampNanos");
        Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
        logEvent(new TraceEvent(
                description,
                severity,
                channelCreationTimeNanos,
                null,
                null,
                null));
    }

    /**
     * Logs a channelTrace event.
     */
    public void logEvent(TraceEvent event) {
        Level javaLogLevel;
        // Chosen by enum ordinal, not constant name, so reordering Severity changes the mapping:
        // ordinal 2 gives FINER, 3 gives FINE, any other gives FINEST.
        switch (event.severity.ordinal()) {
            case 2:
                javaLogLevel = Level.FINER;
                break;
            case 3:
                javaLogLevel = Level.FINE;
                break;
            default:
                javaLogLevel = Level.FINEST;
                break;
        }
        addEvent(event);
        log(logId, javaLogLevel, event.description);
    }

    /**
     * Stores the event if an event buffer exists.
     */
    public void addEvent(TraceEvent event) {
        // ArrayDeque is not thread-safe, so every access to the buffer goes through this lock.
        synchronized (lock) {
            if (events != null) {
                events.add(event);
            }
        }
    }

    public boolean hasEventBuffer() {
        synchronized (lock) {
            return events != null;
        }
    }

    public static void log(LogId token, Level level, String msg) {
        // Skips building the message and record entirely when the level is not enabled.
        if (logger.isLoggable(level)) {
            StringBuilder builder = new StringBuilder();
            // Produces "[<logId>] <msg>", using the token's toString.
            builder.append("[").append(token).append("] ").append(msg);
            LogRecord r = new LogRecord(level, builder.toString());
            r.setLoggerName(logger.getName());
            r.setSourceClassName(logger.getName());
            r.setSourceMethodName("log");
            logger.log(r);
        }
    }
}
