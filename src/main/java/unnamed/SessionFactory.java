package unnamed;

/**
 * Every call builds a new helper from the config's context, name and callback.
 */
public final class SessionFactory implements Session4.SessionFactoryContract {
    @Override
    public Session4 createSession(Session4.SessionConfig config) {
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback);
    }
}
