package com.blizzard.tool.image.api;

import android.widget.ImageView;

/** An image load: source, placeholder and error images, transformations, target. */
public interface ImageLoadRequest {
    void source(Object source);

    void placeholder(int resId);

    void error(int resId);

    void addTransformation(ImageTransformation transformation);

    void into(ImageView view);
}
