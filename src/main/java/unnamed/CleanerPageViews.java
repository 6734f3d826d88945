/*
 * Holds public references to the views of a cleaner screen, so other code can read or assign them
 * directly. The two getters return the field as it stands, and showContentView makes the content
 * view visible once it has been assigned.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.base.view.CommonCleanButton;
import com.lorvaria.cleaner.view.CleanerScaningView;

public class CleanerPageViews {
    public ListView fileListView;
    public TextView titleText;
    public TextView sizeText;
    public View contentView;
    public View headerView;
    public CommonActionBar actionBar;
    public CommonCleanButton cleanButton;
    public CleanerScaningView scanningView;

    public CommonCleanButton getCleanButton() {
        CommonCleanButton button = this.cleanButton;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return button;
    }

    public TextView getTitleText() {
        TextView text = this.titleText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Does nothing to the view while contentView is still null, so calling this before the field
     * is assigned throws no exception.
     */
    public void showContentView() {
        View view = this.contentView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
