package unnamed;

/** The push registration: the bus channel its id arrives on, and the id. */
public final class VivoPushHolder {
    public static final VivoPushHolder INSTANCE = new VivoPushHolder();
    public static final String KEY_UPDATE = "vivo_push_reg_id";
    public volatile String regId;
}
