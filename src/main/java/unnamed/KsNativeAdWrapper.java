/*
 * Adapts a KsNativeAd from the kwad SDK to BaseNativeAdWrapper. The static accessors expose the ad
 * and the inherited adListener to other classes. getNativeAd reads an AdInfo out of a private
 * field of the ad's runtime class by reflection, with the field name given by a decoded string.
 * bindInteraction installs an AdInteractionListener over this wrapper. show hands off to
 * showInternal with null, and isAvailable reports true in every case. The nativeAd field is public
 * and is not assigned by this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsNativeAdWrapper extends BaseNativeAdWrapper {

    public KsNativeAd nativeAd;

    public KsNativeAdWrapper(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
    }

    public static KsNativeAd nativeAdOf(KsNativeAdWrapper wrapper) {
        KsNativeAd nativeAd = wrapper.nativeAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return nativeAd;
    }

    public static AdListener adListenerOf(KsNativeAdWrapper wrapper) {
        AdListener adListener = wrapper.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    @Override
    public Object getNativeAd() throws Throwable {
        // getDeclaredField searches only the concrete runtime class, not its superclasses. A
        // missing field throws NoSuchFieldException, and a null nativeAd throws
        // NullPointerException; both propagate through the throws Throwable clause.
        Class<? extends KsNativeAd> cls = nativeAd.getClass();
        Field declaredField = cls.getDeclaredField(StringDecoder.decode(""));//反射获取广告信息字段
        // setAccessible is needed because the field is private to the SDK class; without it, get
        // throws IllegalAccessException.
        declaredField.setAccessible(true);//设置访问权限
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo info = (AdInfo) declaredField.get(nativeAd);//获取广告信息
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return info;
    }

    @Override
    public void bindInteraction() {
        //快手广告注册监听
        setInteractionListener(new AdInteractionListener(this));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void show(Activity activity) {
        StringDecoder.decode("");
        showInternal(null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isAvailable() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }
}
