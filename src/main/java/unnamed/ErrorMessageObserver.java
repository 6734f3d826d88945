/*
 * Observes error messages for a picture list screen. It shows each message as a short toast, then
 * restores the action button's label and enables it again.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.elravo.filemanager.activity.SmartPictureListActivity;

public final class ErrorMessageObserver implements Observer {
    public final SmartPictureListActivity activity;

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a String, or this cast throws ClassCastException.
        String message = (String) value;
        ToastUtils.showShort(message, new Object[0]);
        activity.binding.btnAction.setText(StringDecoder.decode(""));
        activity.binding.btnAction.setEnabled(true);
    }

    public ErrorMessageObserver(SmartPictureListActivity activity) {
        this.activity = activity;
    }
}
