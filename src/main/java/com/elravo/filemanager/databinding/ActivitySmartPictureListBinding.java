/*
 * Inflates activity_smart_picture_list and keeps its root view and its btn_action TextView.
 */
package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout activity_smart_picture_list (written by hand: no binding generator in this build). */
public final class ActivitySmartPictureListBinding implements ViewBinding {
    private final View rootView;
    public final TextView btnAction;

    private ActivitySmartPictureListBinding(View rootView, TextView btnAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
    }

    public static ActivitySmartPictureListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated unattached and the layout_ attributes on its
        // root element are not applied.
        View root = inflater.inflate(R.layout.activity_smart_picture_list, null, false);
        // btnAction is null if the layout holds no view with id btn_action.
        return new ActivitySmartPictureListBinding(root, root.findViewById(R.id.btn_action));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
