package unnamed;

/** The contract a page fulfils. */
public interface PageContract {
}
