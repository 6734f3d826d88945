package unnamed;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class RetryPolicy extends DefaultLoadErrorHandlingPolicy {

    public int getMinimumLoadableRetryCount(int dataType) {
        if (dataType == 7) {
            return 6;
        } else {
            return 3;
        }
    }

}
