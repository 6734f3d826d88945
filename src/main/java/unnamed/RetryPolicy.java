package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public class RetryPolicy implements LoadErrorHandlingPolicy {

    public int oO0oOooo(int dataType) {
        if (dataType == 7) {
            return 6;
        } else {
            return 3;
        }
    }

}
