/*
 * Handles the back key on an ad dialog with a two-press pattern. A first press shows a short toast
 * and stamps the controller's lastBackPressTime. A press inside the next five seconds either shows
 * the exit ad through the controller's ad handler or dismisses the dialog, chosen by showAdOnExit.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final AdDialogController host;

    public BackKeyListener(AdDialogController host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        AdDialogController host = this.host;
        Intrinsics.checkNotNull(host, StringDecoder.decode(""));
        // Only the key-down of the back key is handled; returning false hands every other key and
        // action back to the dialog's default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) return false;
        // A second back press within 5 seconds acts; the first one only shows a hint
        if (System.currentTimeMillis() - host.lastBackPressTime < 5000) {
            if (host.showAdOnExit) {
                FragmentActivity fragmentActivity = host.activity;
                if (fragmentActivity != null) {
                    XYAdHandler adHandler = host.adHandler;
                    if (adHandler != null) {
                        adHandler.show(fragmentActivity);
                    }
                }
            } else {
                host.dismiss();
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(""));

            // Stamping the time after the toast opens the five-second window: a press at t=1000
            // and another at t=4000 gives 3000 < 5000, so the second acts, while one at t=7000
            // would just show the hint again.
            host.lastBackPressTime = System.currentTimeMillis();
        }
        // Both branches consume the back key-down, so neither the hint nor the exit path lets the
        // event through.
        return true;
    }
}
