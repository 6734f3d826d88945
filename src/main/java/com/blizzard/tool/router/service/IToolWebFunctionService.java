package com.blizzard.tool.router.service;

import android.content.Context;

/** Router service of the web-function module. */
public interface IToolWebFunctionService {
    void init(Context context);

    void prepare(Context context);
}
