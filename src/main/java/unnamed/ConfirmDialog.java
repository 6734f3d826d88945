/*
 * Shows a dialog with two warning texts and two buttons whose labels come from the constructor.
 * The texts are applied in onCreate, so they are fixed at construction. The listeners are read
 * only when a button is pressed, so they can be set at any time before the press. Neither button
 * dismisses the dialog by itself; the listeners must do that if it is wanted.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** A dialog with two warning lines and cancel / confirm buttons. */
public class ConfirmDialog extends Dialog {
    /** Told when the confirm button is pressed; gets the dialog. */
    public interface ConfirmListener {
        /**
         * The handler gets the dialog itself, for example so it can dismiss it.
         */
        void onConfirm(ConfirmDialog dialog);
    }

    public final String warning;
    public final String warning2;
    public final String cancelText;
    public final String confirmText;
    public ConfirmListener confirmListener;
    /**
     * This receives the cancel button view, not the dialog.
     */
    public View.OnClickListener cancelListener;

    public ConfirmDialog(Context context, String warning, String warning2, String cancelText, String confirmText) {
        super(context);
        this.warning = warning;
        this.warning2 = warning2;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_warning)).setText(warning);
        ((TextView) findViewById(R.id.tv_warning2)).setText(warning2);
        TextView cancel = findViewById(R.id.btn_cancel);
        cancel.setText(cancelText);
        // The listener is checked at click time; with no listener, a press does nothing.
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                // Inside the lambda, this is the dialog, not the clicked view.
                confirmListener.onConfirm(this);
            }
        });
    }
}
