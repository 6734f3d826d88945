/*
 * Builds a vertical card in code: a media box that first holds an ImageView, a title and a green
 * button. render fills the title and button, then either moves the ad's own mediaView into the box
 * or loads imageUrl into the ImageView with Glide. getView hands the card out, and getClickViews
 * lists the views meant to take clicks.
 */
package com.lorvaria.base.ad.style;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdData;

/**
 * 结果页的广告样式：上面大图（或广告自带的素材），下面标题与按钮
 */
public class ResultAdStyle implements INativeAdRender {

    public final Context context;
    public final LinearLayout root;
    public final ViewGroup mediaBox;
    public final ImageView image;
    public final TextView title;
    public final TextView button;

    public ResultAdStyle(Context context, ViewGroup parent) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mediaBox = new FrameLayout(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaBox.addView(image);
        // Full width and wrap height, so the box is as tall as its image or media view.
        root.addView(mediaBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#2E7D32"));
        button.setGravity(Gravity.CENTER);
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void render(NativeAdData data) {
        title.setText(data.title);
        button.setText(data.buttonText);
        if (data.mediaView != null) {
            // Clears the ImageView first, so the box holds only the ad's media view.
            mediaBox.removeAllViews();
            // A view can have only one parent, so addView would throw IllegalStateException if the
            // media view stayed in its old parent.
            if (data.mediaView.getParent() instanceof ViewGroup) {
                ((ViewGroup) data.mediaView.getParent()).removeView(data.mediaView);
            }
            mediaBox.addView(data.mediaView);
        } else if (data.imageUrl != null) {
            Glide.with(context).load(data.imageUrl).into(image);
        }
    }

    @Override
    public List<View> getClickViews() {
        List<View> views = new ArrayList<>();
        // Child 0 is the ImageView until render inserts a media view, and after that it is the
        // media view.
        views.add(mediaBox.getChildAt(0));
        views.add(title);
        views.add(button);
        return views;
    }
}
