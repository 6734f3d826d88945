package unnamed;

/** A web-page analytics event (event code and the page's URL), posted on the EventDispatcher bus. */
public class AnalyticsEvent {
    public final int event;
    public final String url;

    public AnalyticsEvent(int event, String url) {
        this.event = event;
        this.url = url;
    }
}
