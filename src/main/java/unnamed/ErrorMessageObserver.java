package unnamed;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.elravo.filemanager.activity.SmartPictureListActivity;
import com.elravo.filemanager.databinding.ActivitySmartPictureListBinding;

public final class ErrorMessageObserver implements Observer {
    public final SmartPictureListActivity activity;

    @Override
    public final void onChanged(Object value) {
        AbstractActivity activity = this.activity;
        String message = (String) value;
        ToastUtils.showShort(message, new Object[0]);
        ((ActivitySmartPictureListBinding) activity.binding).btnAction.setText(StringDecoder.decode(""));
        ((ActivitySmartPictureListBinding) activity.binding).btnAction.setEnabled(true);
    }

    public ErrorMessageObserver(SmartPictureListActivity activity) {
        this.activity = activity;
    }
}
