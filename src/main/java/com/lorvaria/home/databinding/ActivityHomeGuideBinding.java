/*
 * Holds the views of the home guide layout. inflate() inflates the layout without a parent, looks
 * each view up by id once from the root and passes them to the private constructor, which stores
 * them in public final fields. getRoot returns the same root on every call.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.home.R;

/** View binding of layout activity_home_guide (written by hand: no binding generator in this build). */
public final class ActivityHomeGuideBinding implements ViewBinding {
    private final View rootView;
    public final ConstraintLayout clDialog;
    @Nullable
    public final ImageView imageView;
    @Nullable
    public final SecurityLottieAnimationView lavFinger;
    public final LinearLayout llDialogConfirm;
    public final TextView tvDialogConfirm;
    public final FrameLayout flFeedAd;

    private ActivityHomeGuideBinding(View rootView, ConstraintLayout clDialog, ImageView imageView,
            SecurityLottieAnimationView lavFinger, LinearLayout llDialogConfirm, TextView tvDialogConfirm,
            FrameLayout flFeedAd) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.imageView = imageView;
        this.lavFinger = lavFinger;
        this.llDialogConfirm = llDialogConfirm;
        this.tvDialogConfirm = tvDialogConfirm;
        this.flFeedAd = flFeedAd;
    }

    public static ActivityHomeGuideBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
        // container it is later added to supplies them.
        View root = inflater.inflate(R.layout.activity_home_guide, null, false);
        return new ActivityHomeGuideBinding(root, root.findViewById(R.id.cl_dialog), root.findViewById(R.id.image_view),
                root.findViewById(R.id.lav_finger), root.findViewById(R.id.ll_dialog_confirm),
                root.findViewById(R.id.tv_dialog_confirm), root.findViewById(R.id.fl_feed_ad));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
