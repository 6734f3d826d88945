/*
 * Runnable that first has the controller process a list, then sends that same list to the
 * controller as the payload of a message tagged MSG_APP_LIST.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

import java.util.ArrayList;

public class SendListRunnable implements Runnable {
    public final AppInfoController host;
    public final ArrayList items;

    public SendListRunnable(AppInfoController controller, ArrayList list) {
        this.host = controller;
        this.items = list;
    }

    @Override
    public void run() {
        // Runs before the message is built, so the list is processed before it is handed on.
        this.host.processItems(this.items);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        Message message = new Message();
        message.what = AppInfoController.MSG_APP_LIST;
        message.obj = this.items;
        this.host.sendMessage(message);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
