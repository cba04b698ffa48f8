/*
 * Abstract log sink that takes a severity level and either a plain message or a message with
 * parameters.
 */
package unnamed;

public abstract class ChannelLogger {

    public abstract void log(LogLevel logLevel, String message);

    public abstract void logFormatted(LogLevel logLevel, String message, Object... params);

    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }
}
