/*
 * Holds seven header key names, each set once per instance at construction through
 * StringDecoder.decode, which returns its argument unchanged.
 */
package unnamed;

/** The request-header key names the statistics service hands out. */
public class SharedState {
    public String deviceIdKey = StringDecoder.decode("");
    public String tokenKey = StringDecoder.decode("");
    public String sessionKey = StringDecoder.decode("");
    public String osKey = StringDecoder.decode("");
    public String channelKey = StringDecoder.decode("");
    public String versionKey = StringDecoder.decode("");
    public String appIdKey = StringDecoder.decode("");
}
