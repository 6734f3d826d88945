package unnamed;

/** A text with its kind. */
public class TypedText {
    public int type;
    public String text;
}
