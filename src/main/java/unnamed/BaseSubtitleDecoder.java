package unnamed;

/** A decoder of one subtitle format (ExoPlayer's SimpleSubtitleDecoder, the decode step). */
public abstract class BaseSubtitleDecoder {
    public final String name;

    public BaseSubtitleDecoder(String name) {
        this.name = name;
    }

    /** Decodes the first {@code length} bytes of {@code data}; {@code reset} tells that the stream was reset. */
    public abstract DecodedSubtitle decode(byte[] data, int length, boolean reset);
}
