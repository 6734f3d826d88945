/*
 * Gives an ad manager null-tolerant access to its provider. Each getter checks both the provider
 * and the value the provider returns. When either is missing, it returns a default instead of
 * null: an empty AdResponse, a callback that forwards nothing, or an empty unit id. Subclasses
 * implement the rest of AdManager and share the public provider field that the constructor sets.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public abstract class BaseAdManager implements AdManager {

    /**
     * May be null. Every getter below checks it before use, so a manager built without a provider
     * still answers with defaults.
     */
    public AdProvider provider;

    public BaseAdManager(AdProvider provider) {
        this.provider = provider;
    }

    /**
     * Calls provider.getAdInfo() twice, once to test for null and once to return it. If that
     * getter builds a new object on each call, the caller gets a different instance from the one
     * tested.
     */
    public AdResponse getAdInfo(){
        if (provider != null && provider.getAdInfo() != null){
            return provider.getAdInfo();
        }else {
            return new AdResponse();
        }
    }

    /**
     * Callers can invoke the returned callback without a null check. When there is no provider or
     * no controller, they get the anonymous callback below.
     */
    public MeteorAdCallback getAdCallback() {
        if (provider != null && provider.getAdController() != null) {

            return provider.getAdController();
        } else {
            // Fallback used when no controller exists. It keeps no state and passes none of the
            // ad, video, click, close, error or fail events on to anything else.
            return new MeteorAdCallback() {
                @Override
                public void onEvent(int type, Bundle b) {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onReward(boolean verified, Bundle b) {
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }

                @Override
                public void onVideoStart() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");

                }

                @Override
                public void onVideoReady() {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");

                }

                @Override
                public void onVideoResume() {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                }

                @Override
                public void onVideoComplete() {
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");

                }

                @Override
                public void onError(int code, String msg) {
                    if (Build.BRAND.equals("noah"))
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");

                }

                @Override
                public void onAdClicked() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");


                }

                @Override
                public void onAdClosed() {
                    if (Build.BRAND.equals("noah"))
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");

                }

                @Override
                public void onFail(int code, String msg) {

                    if (Build.BRAND.equals("noah"))
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                }
            };
        }


    }
    /**
     * Returns an empty string rather than null when either the provider or its settings are
     * missing, so callers see "" when no unit is configured.
     */
    public String getAdUnitId() {
        if (provider != null && provider.getSettings() != null) {
            return provider.getSettings().getAdUnitId();
        }else {
            return "";
        }
    }

}
