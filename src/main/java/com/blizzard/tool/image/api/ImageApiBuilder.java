package com.blizzard.tool.image.api;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** What to load into an image view; the loading is done by the class named IMPL_CLASS_NAME. */
public class ImageApiBuilder {
    public static final String IMPL_CLASS_NAME = "com.blizzard.tool.image.api.GlideImageLoadRequest";
    public Object source;
    public int placeholder;
    public int error;
    public final Lazy<List<ImageTransformation>> transformations = LazyKt.lazy(ArrayList::new);
}
