package com.blizzard.tool.statistics.internal.crashreport;

/** How pending crash reports are sent: silently, with a toast, or after a notification. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
