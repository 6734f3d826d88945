package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

import java.io.File;

import unnamed.AppHelper;
import unnamed.ConfirmDialog;
import unnamed.PhotoDeleteClickListener;
import unnamed.ToggleClickListener;

/**
 * The duplicate-photo page: the photos its opener hands it (file paths in {@link #EXTRA_PHOTOS}) as rows that
 * a click checks; its delete button asks for confirmation before the checked photos are deleted.
 */
public class PhotoActivity extends AppCompatActivity {
    public static final String EXTRA_PHOTOS = "photos";
    public ConfirmDialog deleteDialog;
    public ViewGroup photoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        photoList = findViewById(R.id.photo_list);
        for (String path : getIntent().getStringArrayListExtra(EXTRA_PHOTOS)) {
            View row = getLayoutInflater().inflate(R.layout.item_photo, photoList, false);
            row.setTag(path);
            AppHelper.loadFileImage(this, 4f, new File(path), row.findViewById(R.id.iv_photo));
            row.setOnClickListener(ToggleClickListener.INSTANCE);
            photoList.addView(row);
        }
        findViewById(R.id.btn_delete).setOnClickListener(new PhotoDeleteClickListener(this));
    }

    /** The delete is confirmed: the checked photos' files are deleted, the dialog closes and the page returns RESULT_OK. */
    public void onDeleteConfirmed(ConfirmDialog dialog) {
        for (int i = 0; i < photoList.getChildCount(); i++) {
            View row = photoList.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.item_select)).isChecked()) {
                AppHelper.deleteFile((String) row.getTag());
            }
        }
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }
}
