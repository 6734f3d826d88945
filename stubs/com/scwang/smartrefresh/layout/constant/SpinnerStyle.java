// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served by any registry here):
// how a refresh header moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
