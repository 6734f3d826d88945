package unnamed;

/** Handler of the nodes of a graph walk (kotlin-reflect's DFS.NodeHandler). */
public interface ResultVisitor<N, R> {
    void onValue(N node);
}
