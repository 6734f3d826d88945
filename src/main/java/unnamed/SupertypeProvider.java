package unnamed;

/** The neighbours of a node in a graph walk (kotlin-reflect's DFS.Neighbors). */
public interface SupertypeProvider {
    Iterable collectSupertypes(Object node);
}
