// Stand-in for ByteDance AppLog's ViewExposureParam (not served by any registry here): what a scroll
// callback is told about a view that came into sight.
package com.bytedance.applog.exposure;

public class ViewExposureParam {
}
