package unnamed;

/** The index of a type argument on a path through nested generic types. */
public class TypeArgIndex {
    public int index;

    public TypeArgIndex(int index) {
        this.index = index;
    }
}
