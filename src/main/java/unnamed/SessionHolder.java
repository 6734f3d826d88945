package unnamed;

/** The session data the product's server last gave. */
public class SessionHolder {
    private static final SessionHolder instance = new SessionHolder();
    public volatile Object session;

    public static SessionHolder getInstance() {
        return instance;
    }
}
