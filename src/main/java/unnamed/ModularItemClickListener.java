/*
 * Bridges item clicks from a BaseQuickAdapter to the click handler stored on a ModularUiAdapter,
 * forwarding only items that are ModularInner together with their position.
 */
package unnamed;

import android.view.View;

import com.blizzard.toolmodularui.adapter.ModularUiAdapter;
import com.blizzard.toolmodularui.bean.ModularInner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function1;

public final class ModularItemClickListener implements OnItemClickListener {

   public final ModularUiAdapter adapter;

   @Override
   public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
      ModularUiAdapter adapter = this.adapter;
      Object item = quickAdapter.getItem(position);
      // Null items and items of any other type are ignored. The instanceof test alone already
      // rules out null.
      if (item != null && item instanceof ModularInner) {
         ModularInner inner = (ModularInner)item;
         // The handler is read on every click, so one set or cleared after this listener was
         // created takes effect at once. With no handler, the click is dropped.
         Function1 handler = adapter.itemClickHandler;
         if (null != handler) {
            AdContainerFactory.dispatchItemClick(inner, position, handler);
         }
      }

   }

   public ModularItemClickListener(ModularUiAdapter adapter) {
      this.adapter = adapter;
   }

}
