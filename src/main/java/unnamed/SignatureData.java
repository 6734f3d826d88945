package unnamed;

/** The expected signing certificate of the app (the project holds none). */
public class SignatureData {
    public static final byte[] bytes = new byte[0];
}
