package com.blizzard.toolmodularui.bean;

/** One entry of a modular-UI list. */
public class ModularInner {
    public final String title;

    public ModularInner(String title) {
        this.title = title;
    }
}
