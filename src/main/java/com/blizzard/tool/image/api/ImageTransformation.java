package com.blizzard.tool.image.api;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** A bitmap transformation of an image load. */
public class ImageTransformation {
    public final Transformation<Bitmap> transformation;

    public ImageTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }
}
