package unnamed;

/** Base of the pages. */
public class BasePage {
}
