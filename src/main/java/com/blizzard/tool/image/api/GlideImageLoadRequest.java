/*
 * Collects the settings of one image load and, in into, turns them into Glide RequestOptions and
 * starts the load into the view. Placeholder and error ids of 0 mean unset. The transformations
 * are applied together in the order they were added.
 */
package com.blizzard.tool.image.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/** The image load done with Glide. */
public class GlideImageLoadRequest implements ImageLoadRequest {
    private Object source;
    private int placeholder;
    private int error;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    @Override
    public void source(Object source) {
        this.source = source;
    }

    @Override
    public void placeholder(int resId) {
        placeholder = resId;
    }

    @Override
    public void error(int resId) {
        error = resId;
    }

    @Override
    public void addTransformation(ImageTransformation transformation) {
        transformations.add(transformation.transformation);
    }

    @Override
    public void into(ImageView view) {
        RequestOptions options = new RequestOptions();
        // Zero counts as no resource, so 0 can never act as a placeholder or error id.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        // MultiTransformation runs each transformation on the output of the previous one, so the
        // order of addTransformation calls matters. With none added, no transform is set.
        if (!transformations.isEmpty()) {
            options = options.transform(new MultiTransformation<>(transformations));
        }
        // Glide.with(view) binds the request to the lifecycle of the view's host.
        Glide.with(view).load(source).apply(options).into(view);
    }
}
