package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;

import unnamed.LottieUtils;
import unnamed.PowerSavingAnimListener;

/**
 * Power saving: the saving lottie plays; when it ends ({@link PowerSavingAnimListener}) it is
 * hidden, the finish ball plays and the container (the result) is shown.
 */
public class NewPowerSavingLottieView extends FrameLayout {
    private final SecurityLottieAnimationView savingLottie;
    private final SecurityLottieAnimationView finishLottie;
    public View container;

    public NewPowerSavingLottieView(Context context) {
        this(context, null);
    }

    public NewPowerSavingLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.clean_view_new_power_saving, this, true);
        savingLottie = findViewById(R.id.lv_new_power_saving_lottie);
        finishLottie = findViewById(R.id.lv_new_power_saving_finish);
        container = findViewById(R.id.fl_new_power_saving_container);
        savingLottie.addAnimatorListener(new PowerSavingAnimListener(savingLottie, this));
    }

    /** plays the saving animation from the asset */
    public void playSaving(String asset) {
        LottieUtils.playAnimation(savingLottie, asset);
    }

    public static SecurityLottieAnimationView getLottieView(NewPowerSavingLottieView v) {
        return v.finishLottie;
    }
}
