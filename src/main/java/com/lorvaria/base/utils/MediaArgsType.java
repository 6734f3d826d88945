package com.lorvaria.base.utils;

import android.net.Uri;
import android.provider.MediaStore;

/** The kinds of media the media store is asked for, with their collection. */
public enum MediaArgsType {
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final Uri contentUri;

    MediaArgsType(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
