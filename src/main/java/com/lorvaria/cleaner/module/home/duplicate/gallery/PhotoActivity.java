package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

import unnamed.ConfirmDialog;
import unnamed.PhotoDeleteClickListener;

/** A photo of the duplicate-photo gallery; its delete button asks for confirmation before the delete. */
public class PhotoActivity extends AppCompatActivity {
    public ConfirmDialog deleteDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        findViewById(R.id.btn_delete).setOnClickListener(new PhotoDeleteClickListener(this));
    }

    /** The delete is confirmed: the dialog closes and the page returns RESULT_OK to the gallery that opened it. */
    public void onDeleteConfirmed(ConfirmDialog dialog) {
        dialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }
}
