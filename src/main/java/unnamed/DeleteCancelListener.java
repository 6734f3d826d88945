/*
 * Click handler for a PhotoActivity: each click dismisses the activity's deleteDialog and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

/** Cancel of PhotoActivity's delete confirmation: closes the dialog. */
public final class DeleteCancelListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public DeleteCancelListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // deleteDialog must be set by the time this can be clicked; a null dialog would throw.
        activity.deleteDialog.dismiss();
    }
}
