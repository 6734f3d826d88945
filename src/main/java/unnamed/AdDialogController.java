/*
 * Builds the exit dialog in the constructor: a vertical layout with the message and a full-width
 * container for an exit ad. Key events go to a BackKeyListener that receives this controller and
 * its public fields. show and dismiss only forward to the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * 退出确认框：一段提示与一个放退出广告的容器；返回键由 BackKeyListener 处理
 */
public class AdDialogController {

    public long lastBackPressTime;
    /** 有退出广告时，第二次返回展示它 */
    public boolean showAdOnExit;
    public FragmentActivity activity;
    public XYAdHandler adHandler;
    public Dialog dialog;
    public FrameLayout adContainer;

    public AdDialogController(FragmentActivity activity, String message, XYAdHandler adHandler) {
        this.activity = activity;
        this.adHandler = adHandler;
        // True only when an ad handler was passed.
        this.showAdOnExit = adHandler != null;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message);
        root.addView(text);
        adContainer = new FrameLayout(activity);
        // A wrap-content height lets the container grow to whatever ad is placed in it.
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setOnKeyListener(new BackKeyListener(this));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
