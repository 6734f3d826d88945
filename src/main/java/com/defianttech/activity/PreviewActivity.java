/*
 * Shows the preview layout and wires its VIP close button to a HideVipInfoClickListener, looking
 * views up through a small cache keyed by id.
 */
package com.defianttech.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.defianttech.diskdiggerpro.R;

import unnamed.HideVipInfoClickListener;

/**
 * 预览页：会员提示条可以关掉
 */
public class PreviewActivity extends AppCompatActivity {

    private final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findCachedViewById(R.id.iv_vip_close).setOnClickListener(new HideVipInfoClickListener(this));
    }

    /** findViewById, remembered per id */
    public View findCachedViewById(int id) {
        // Found views come back from the SparseArray without another tree search; a null result is
        // not stored, so a later call for the same id searches again.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
