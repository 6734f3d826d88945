/*
 * Callback for an ad load: success delivers the position config, failure delivers an error code
 * and message.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public interface AdLoadCallback {
    void onSuccess(PositionConfigBean bean);

    void onError(int errorCode, String message);
}
