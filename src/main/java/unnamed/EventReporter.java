/*
 * Sends one "launch_app" attribution event per process to a remote endpoint as a protobuf message.
 * Several callbacks (event sent, event error, config updated, metric sent) all lead to
 * postLaunchEvent, which moves the work off the main thread and calls sendLaunchEvent. Under a
 * class-wide lock, that method checks a static once-flag and requires a non-empty device ID. It
 * then gathers user, app, IP, channel and click-ID data into User and Header messages, wraps them
 * in an Event with a timestamp in seconds, and posts the bytes over HTTP on a new thread. The
 * static sUserId, set by onConfigUpdated, goes into the header.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.applog.convert.IPIDProvider;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONObject;

import sdk_event.Pb;

public class EventReporter implements EventListener, EventSink {
    /**
     * Process-wide once-flag. It is set before the message is built, so a failure while building
     * or sending is not retried.
     */
    public static Boolean launchEventSent = false;
    /**
     * Last user ID from onConfigUpdated; it is added to the header only if it is non-null when the
     * event is built.
     */
    public static String sUserId;
    public Context context;

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class so concurrent callers cannot both pass the flag check. It does
     * nothing if the event was already sent, if the device ID is empty or if context is null; in
     * the last two cases a later call can still send.
     */
    public static void sendLaunchEvent(Context context, final AppConfig config) {
        synchronized (EventReporter.class) {
            if (launchEventSent)
                return;
            String did = config.getDid();
            if (!TextUtils.isEmpty(did)) {
                if (context == null)
                    return;
                // Set before anything below can fail, so an exception in the try block leaves the
                // event unsent for the life of the process.
                launchEventSent = true;
                try {
                    final String uid = config.getUserId();
                    final String packageName = context.getPackageName();
                    final String ip = IPIDProvider.getClientAnpi();
                    ClickIdInfo convertInfo = AppHelper.readConvertClickId(context);
                    final String channel = convertInfo.channelId;
                    final String clickIdFrom = convertInfo.source ==null ? null : convertInfo.source.name();
                    final String campaign = convertInfo.nature;
                    final String sdkVersion = config.getSdkVersion();
                    final String ssid = config.getSsid();
                    final String adid = convertInfo.clickId;
                    // Seconds since the epoch, later stored as a decimal string; for example 5250
                    // ms becomes 5 and then "5".
                    final long timestamp = System.currentTimeMillis() / 1000;
                    Pb.User.Builder userBuilder = Pb.User.newBuilder();
                    Objects.requireNonNull(userBuilder);
                    // A null user ID throws here; the outer catch swallows it after
                    // launchEventSent is already true.
                    Objects.requireNonNull(uid);
                    // Each field is set the way protobuf-generated builders do it: set the
                    // presence bit, store the value, then call onChanged so any parent builder
                    // sees the change.
                    userBuilder.bitField0_ |= 0x00000001;
                    userBuilder.o000O00 = uid;
                    userBuilder.onChanged();
                    Pb.Header.Builder headerBuilder = Pb.Header.newBuilder();
                    Objects.requireNonNull(headerBuilder);
                    Objects.requireNonNull(packageName);
                    headerBuilder.bitField0_ |= 0x00000001;
                    headerBuilder.ooOOOoOo = packageName;
                    headerBuilder.onChanged();

                    // Optional header fields are set only when non-null, so missing values stay
                    // unset in the message.
                    if (ip != null) {
                        headerBuilder.bitField0_ |= 0x00001000;
                        headerBuilder.oOooOO0O = ip;
                        headerBuilder.onChanged();
                    }
                    if (ip != null) {
                        headerBuilder.bitField0_ |= 0x00001000;
                        headerBuilder.oOooOO0O = ip;
                        headerBuilder.onChanged();
                    }
                    if (channel != null) {
                        headerBuilder.bitField0_ |= 0x00020000;
                        headerBuilder.ooO00ooo = channel;
                        headerBuilder.onChanged();
                    }

                    if (sdkVersion != null) {
                        headerBuilder.bitField0_ |= 0x00100000;
                        headerBuilder.oOo00O = sdkVersion;
                        headerBuilder.onChanged();
                    }
                    // did was already checked to be non-empty above, so this branch always runs.
                    if (did != null) {
                        headerBuilder.bitField0_ |= 0x00400000;
                        headerBuilder.o0OOO0o0 = did;
                        headerBuilder.onChanged();
                    }
                    if (ssid != null) {
                        headerBuilder.bitField0_ |= 0x00800000;
                        headerBuilder.oo0o00o = ssid;
                        headerBuilder.onChanged();
                    }
                    if (sUserId != null) {
                        headerBuilder.bitField0_ |= 0x04000000;
                        headerBuilder.oo0O00Oo = sUserId;
                        headerBuilder.onChanged();
                    }
                    // The platform field is set to "android" on every event.
                    headerBuilder.bitField0_ |= 0x08000000;
                    headerBuilder.o00000Oo = "android";
                    headerBuilder.onChanged();
                    if (adid != null) {
                        headerBuilder.bitField0_ |= 0x10000000;
                        headerBuilder.oo00OooO = adid;
                        headerBuilder.onChanged();
                    }
                    if (clickIdFrom != null) {
                        headerBuilder.bitField0_ |= 0x20000000;
                        headerBuilder.o0o0O0O0 = clickIdFrom;
                        headerBuilder.onChanged();
                    }
                    if (campaign != null) {
                        headerBuilder.bitField0_ |= 0x40000000;
                        headerBuilder.oOOoOoo = campaign;
                        headerBuilder.onChanged();
                    }

                    // The event name uses presence bit 0x4, while the user and header sub-messages
                    // below take bits 0x1 and 0x2.
                    final Pb.Event.Builder eventBuilder = Pb.Event.newBuilder();
                    Objects.requireNonNull(eventBuilder);
                    eventBuilder.bitField0_ |= 0x00000004;
                    eventBuilder.ooOOOoOo = "launch_app";
                    eventBuilder.onChanged();
                    Pb.User user = userBuilder.build();
                    // If a nested field builder exists, the message goes through it; otherwise it
                    // is stored directly. In both cases the presence bit is set afterwards.
                    SingleFieldBuilderV3<Pb.User, Pb.User.Builder, Pb.UserOrBuilder> userBuilder_ = eventBuilder.ooO00ooo;
                    if (userBuilder_ == null) {
                        eventBuilder.oOOoooO = user;
                        eventBuilder.onChanged();
                    } else {
                        userBuilder_.setMessage(user);
                    }
                    eventBuilder.bitField0_ |= 0x00000001;
                    Pb.Header header = headerBuilder.build();
                    SingleFieldBuilderV3<Pb.Header, Pb.Header.Builder, Pb.HeaderOrBuilder> headerBuilder_ = eventBuilder.o000O00;
                    if (headerBuilder_ == null) {
                        eventBuilder.oOO0OO00 = header;
                        eventBuilder.onChanged();
                    } else {
                        headerBuilder_.setMessage(header);
                    }
                    eventBuilder.bitField0_ |= 0x00000002;
                    String timestampText = String.valueOf(timestamp);
                    Objects.requireNonNull(timestampText);
                    eventBuilder.bitField0_ |= 0x00000010;
                    eventBuilder.oO0o0O00 = timestampText;
                    eventBuilder.onChanged();
                    // Built on the calling thread while the lock is held, so the network thread
                    // only serializes a finished message.
                    final Pb.Event event = eventBuilder.build();
                    // Network I/O runs on a new thread, so the class lock covers only building the
                    // message and not the request.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            HttpURLConnection urlConnection = null;
                            try {
                                // The endpoint can be overridden with the system property
                                // cleaner.attribution.url; otherwise the built-in default is used.
                                URL url = new URL(System.getProperty("cleaner.attribution.url", "https://analytics.oceanengine.com/sdk/app/"));
                                urlConnection = (HttpURLConnection) url.openConnection();
                                urlConnection.setRequestMethod("POST");
                                urlConnection.setUseCaches(false);
                                // Connecting and reading each time out after 3000 ms.
                                urlConnection.setConnectTimeout(3 * 1000);
                                urlConnection.setReadTimeout(3 * 1000);
                                urlConnection.setRequestProperty("Content-Type", "application/x-protobuf");
                                urlConnection.setDoOutput(true);
                                urlConnection.setDoInput(true);
                                urlConnection.connect();
                                OutputStream out = urlConnection.getOutputStream();
                                // The raw protobuf bytes form the request body, matching the
                                // application/x-protobuf content type.
                                event.writeTo(out);
                                out.close();

                                // Reading the response code completes the request; its value is
                                // not checked.
                                urlConnection.getResponseCode();
                            } catch (Exception e) {
                                // Errors are only logged, with no retry, because the once-flag is
                                // already set.
                                e.printStackTrace();
                                e.getMessage();
                            } finally {
                                if (urlConnection != null) {
                                    urlConnection.disconnect();
                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public void onEventSent(String event, String tag, String value) {
        // Every sent event triggers an attempt to send the launch event; once it has been sent,
        // later attempts return at once.
        postLaunchEvent(context, ConfigHolder.config);
    }

    @Override
    public void onEventError(boolean send, String event, String tag, String label, String value, String ctxJson, String eventParams) {
        // An event error triggers an attempt as well; the error details are not used.
        postLaunchEvent(context, ConfigHolder.config);
    }

    @Override
    public void onConfigUpdated(EventListener.Config config) {
        // Stored before posting so the header built next includes this user ID.
        sUserId = config.userId;
        postLaunchEvent(context, ConfigHolder.config);

    }

    @Override
    public void onSessionChanged(boolean isForeground, JSONObject eventParams) {
    }

    @Override
    public void send(MetricItem item) {
        // Each metric send also triggers an attempt.
        postLaunchEvent(context, ConfigHolder.config);
    }

    /**
     * On the main thread it starts a new thread, so sendLaunchEvent's lock and work never block
     * the UI. On any other thread it calls sendLaunchEvent directly, and the caller waits while
     * the message is built.
     */
    public static void postLaunchEvent(Context context, final AppConfig config) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendLaunchEvent(context, config);
                }
            }).start();
        } else {
            sendLaunchEvent(context, config);
        }
    }
}
