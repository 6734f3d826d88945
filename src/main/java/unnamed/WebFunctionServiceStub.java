/*
 * Satisfies the web function service interface with no behavior: the constructor ignores its
 * locator, and init and prepare do nothing.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.router.service.IToolWebFunctionService;

public class WebFunctionServiceStub implements IToolWebFunctionService {
   public WebFunctionServiceStub(ServiceLocator locator) {
   }

   @Override
   public void init(Context context) {
   }

   @Override
   public void prepare(Context context) {
   }
}
