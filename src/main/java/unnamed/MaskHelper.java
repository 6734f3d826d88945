/*
 * Shows an end card inside a container. The layout is inflated once and kept in maskView; each
 * show call refills the icon, title, summary and button text from the ad data and then makes the
 * card visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.major.adunit.meteorcore.R;

/**
 * 视频页的结束卡片：在给定容器里显示广告的图标、标题、简介与按钮文字
 */
public class MaskHelper {

    public View maskView;

    public void show(FrameLayout container, AdResponse adData, Listener listener) {
        // The card is inflated and added only on the first call, so a later call with a different
        // container updates and shows the card that sits in the first container.
        if (maskView == null) {
            maskView = LayoutInflater.from(container.getContext()).inflate(R.layout.meteor_mask, container, false);
            container.addView(maskView);
        }
        // With null ad data the card is shown again with whatever it already holds.
        if (adData != null) {
            // Icon and title both come from the icon info, so when it is missing both keep their
            // earlier content.
            if (adData.getIconInfo() != null) {
                Glide.with(container.getContext()).load(adData.getIconInfo().getUrl())
                        .into((ImageView) maskView.findViewById(R.id.meteor_mask_icon));
                ((TextView) maskView.findViewById(R.id.meteor_mask_title)).setText(adData.getIconInfo().getTitle());
            }
            if (adData.getCardInfo() != null) {
                ((TextView) maskView.findViewById(R.id.meteor_mask_summary)).setText(adData.getCardInfo().getText());
            }
            ((TextView) maskView.findViewById(R.id.meteor_mask_button)).setText(AdHelper.getButtonText(adData));
        }
        maskView.setVisibility(View.VISIBLE);
    }

    /**
     * 结束卡片的监听
     */
    public interface Listener {
    }
}
