/*
 * Builds one native-ad layout for the home screen, whatever type or data the factory is given: an
 * icon on the left, the title and description stacked in the middle, and an action button on the
 * right. The factory makes the views empty. render fills them from the ad data, and getClickViews
 * names the views that take clicks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的广告样式：左边图标，右边标题与描述，最右按钮
 */
public class HomeAdStyleFactory implements AdContainer.RenderFactory {

    public static final HomeAdStyleFactory INSTANCE = new HomeAdStyleFactory();

    /**
     * Type, parent and data are ignored, and each call makes a new, unfilled view.
     */
    @Override
    public INativeAdRender create(int type, Context context, ViewGroup parent, NativeAdData data) {
        return new HomeAdStyle(context);
    }

    public static class HomeAdStyle implements INativeAdRender {
        public final Context context;
        public final LinearLayout root;
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView button;

        public HomeAdStyle(Context context) {
            this.context = context;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setBackgroundColor(Color.WHITE);
            icon = new ImageView(context);
            // The icon is a fixed 96 by 96 pixels and is not scaled by density.
            root.addView(icon, new LinearLayout.LayoutParams(96, 96));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            description = new TextView(context);
            description.setTextColor(Color.DKGRAY);
            texts.addView(title);
            texts.addView(description);
            // Zero width with weight 1 lets the text column take all the width that the icon and
            // button leave.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            button = new TextView(context);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor("#1565C0"));
            root.addView(button);
        }

        @Override
        public View getView() {
            return root;
        }

        @Override
        public void render(NativeAdData data) {
            title.setText(data.title);
            description.setText(data.description);
            button.setText(data.buttonText);
            // A null or empty icon URL falls back to the main image URL. If both are null, no
            // image is loaded.
            String url = data.iconUrl != null && !data.iconUrl.isEmpty() ? data.iconUrl : data.imageUrl;
            if (url != null) {
                Glide.with(context).load(url).into(icon);
            }
        }

        @Override
        public List<View> getClickViews() {
            // The description and the background are left out, so only the icon, title and button
            // respond to clicks.
            List<View> views = new ArrayList<>();
            views.add(icon);
            views.add(title);
            views.add(button);
            return views;
        }
    }
}
