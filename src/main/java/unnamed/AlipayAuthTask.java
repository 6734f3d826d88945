/*
 * Runs an Alipay authorization and turns its result into either a server request or an error
 * callback. run passes the auth info to AuthTask.authV2, wraps the returned map in an AuthResult,
 * and compares its status and result code with decoded expected values. When both match, the auth
 * code is sent as a parameter of a text event to a built host path, and AuthCodeResponseHandler
 * handles the response with the callback. Otherwise the callback receives an AuthError built from
 * the numeric status and the result's string form.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.blizzard.tool.auth.bean.AuthResult;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlipayAuthTask implements Runnable {
   public final AuthTask authTask;
   public final String authInfo;
   public final Function1 callback;

   @Override
   public final void run() {
      AuthTask authTask = this.authTask;
      String authInfo = this.authInfo;
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(authTask, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
      // authV2 returns only after the authorization flow ends, so this Runnable should be run off
      // the main thread.
      Map<String, String> resultMap = authTask.authV2(authInfo, true);
      AuthResult authResult = new AuthResult(resultMap, true);
      if(TextUtils.equals(authResult.getResultStatus(), StringDecoder.decode(""))
              && TextUtils.equals(authResult.getResultCode(), StringDecoder.decode(""))) {
         AuthService instance = AuthService.INSTANCE;
         String authCode = authResult.getAuthCode();
         Intrinsics.checkNotNullExpressionValue(authCode, StringDecoder.decode(""));
         Objects.requireNonNull(instance);
         EventRequest event = AppHelper.createTextEvent(AppHelper.buildHostString(StringDecoder.decode("")));
         event.addParam(StringDecoder.decode(""), authCode);
         // The handler gets both the callback and the auth code, so the request's outcome is
         // reported through the same callback as the error path.
         event.execute(new AuthCodeResponseHandler(callback, authCode));
      } else {
         String resultStatus = authResult.getResultStatus();
         Intrinsics.checkNotNullExpressionValue(resultStatus, StringDecoder.decode(""));
         // Integer.parseInt throws NumberFormatException if the status is not a plain integer, for
         // example when it is empty, and the callback is then never invoked.
         int status = Integer.parseInt(resultStatus);
         String message = authResult.toString();
         Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
         callback.invoke(new AuthError(status, message));
      }

   }

   public AlipayAuthTask(AuthTask authTask, String authInfo, Function1 callback) {
      this.authTask = authTask;
      this.authInfo = authInfo;
      this.callback = callback;
   }
}
