package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告的容器：放广告视图的 ViewGroup，以及原生广告的样式工厂
 */
public class AdContainer {

    public ViewGroup containerView;
    public RenderFactory renderFactory;

    public void setContainerView(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public void setRenderFactory(RenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }

    /**
     * 把原生广告按样式（没有样式工厂时原样）放进容器
     *
     * @return 点击即点广告的视图
     */
    public List<View> render(int type, NativeAdData data) {
        List<View> clickViews = new ArrayList<>();
        ViewGroup parent = containerView;
        if (parent == null || data == null) {
            return clickViews;
        }
        Context context = parent.getContext();
        INativeAdRender render = renderFactory == null ? null : renderFactory.create(type, context, parent, data);
        if (render != null) {
            render.render(data);
            parent.addView(render.getView());
            clickViews.addAll(render.getClickViews());
        } else if (data.mediaView != null) {
            parent.addView(data.mediaView);
            clickViews.add(data.mediaView);
        }
        return clickViews;
    }

    /**
     * 原生广告的样式工厂
     */
    public interface RenderFactory {
        INativeAdRender create(int type, Context context, ViewGroup parent, NativeAdData data);
    }
}
