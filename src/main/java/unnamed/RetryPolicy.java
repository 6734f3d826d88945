/*
 * Keeps ExoPlayer's default minimum retry counts per data type. Progressive live media gets its
 * own default, and every other type gets the general default.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class RetryPolicy extends DefaultLoadErrorHandlingPolicy {

    public int getMinimumLoadableRetryCount(int dataType) {
        if (dataType == C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE) {
            return DEFAULT_MIN_LOADABLE_RETRY_COUNT_PROGRESSIVE_LIVE;
        } else {
            return DEFAULT_MIN_LOADABLE_RETRY_COUNT;
        }
    }

}
