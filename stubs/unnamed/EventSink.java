// Stand-in for the AppLog monitor's metric sink.
package unnamed;

public interface EventSink {
    void send(MetricItem item);
}
