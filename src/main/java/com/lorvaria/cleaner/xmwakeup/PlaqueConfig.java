/*
 * Holds six values that describe one ad slot, as a Serializable bean. None of the fields is
 * transient, so Java serialization carries all of them. Each value is written only by its setter
 * and read only by its getter, which store or return it unchanged.
 */
package com.lorvaria.cleaner.xmwakeup;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

//广告位配置文件
@Keep
public class PlaqueConfig implements Serializable {
    /**
     * Both ints start at 0 and the four Strings start at null until their setters run. A fresh
     * instance therefore reports those defaults rather than failing.
     */
    private int functionType;

    private int moduleType;

    private String promotionPlatform;

    private String prdId;

    private String idea;

    private String activityChannel;

    /**
     * Returns the stored channel as is. The result is null when setActivityChannel was never
     * called or was given null.
     */
    public String getActivityChannel() {
        for (int i = 0; i < 10; i++) {}
        return activityChannel;
    }

    public int getFunctionType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return functionType;
    }

    public String getIdea() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return idea;
    }

    public int getModuleType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleType;
    }

    public String getPrdId() {
        for (int i = 0; i < 10; i++) {}
        return prdId;
    }

    public String getPromotionPlatform() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return promotionPlatform;
    }

    /**
     * Each setter does no checking. Null, empty and repeated values are all stored, and a later
     * call replaces the earlier value.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setIdea(String idea) {
        this.idea = idea;
        for (int i = 0; i < 10; i++) {}
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        for (int i = 0; i < 10; i++) {}
    }

    public void setPromotionPlatform(String promotionPlatform) {
        this.promotionPlatform = promotionPlatform;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
