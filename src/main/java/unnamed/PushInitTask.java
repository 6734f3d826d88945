package unnamed;

import android.app.Application;

import com.vivo.push.PushClient;

/** Starts the push client and hands its registration id to the bus (VivoPushHolder.KEY_UPDATE). */
public class PushInitTask implements Runnable {
    public final Application application;

    public PushInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        final PushClient client = PushClient.getInstance(application);
        client.initialize();
        client.turnOnPush(state -> {
            if (state == 0) {
                LiveDataBus.post(VivoPushHolder.KEY_UPDATE, client.getRegId());
            }
        });
    }
}
