/*
 * Network response handler that tells its finish listener on both success and failure; on failure
 * it also throws if there is no session holder, and when a stored long preference reads 0 it
 * starts a load through AppHelper with a SessionCallback subscribed for that holder.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

import java.util.Objects;

public class ResultCallback implements IResponse<Object> {
   public final FinishListener listener;

   public ResultCallback(FinishListener listener) {
      this.listener = listener;
   }

   @Override
   public void onFailure(String code, String message) {
      FinishListener finishListener = this.listener;
      finishListener.onFinish();
      SessionHolder holder = SessionHolder.getInstance();
      Objects.requireNonNull(holder);
      if (PreferenceStore.getLong(StringDecoder.decode("")) == 0L) {
         AppHelper.observe(AppHelper.load(StringDecoder.decode(""))).subscribe(new SessionCallback(holder));
      }

   }

   @Override
   public void onSuccess(Object result) {
      this.listener.onFinish();
   }
}
