package unnamed;

/** Handler of the nodes of a graph walk (kotlin-reflect's DFS.NodeHandler). */
public interface NodeHandler<N, R> {
    void afterChildren(N node);
}
