/*
 * Supplies its view binding to AbstractActivity and, in initData, observes errorMessage with an
 * ErrorMessageObserver given this activity.
 */
package com.elravo.filemanager.activity;

import android.view.LayoutInflater;

import androidx.lifecycle.MutableLiveData;

import com.blizzard.tool.base.activity.AbstractActivity;
import com.elravo.filemanager.databinding.ActivitySmartPictureListBinding;

import unnamed.ErrorMessageObserver;

/** The smart-picture list page: here only its error channel, observed with ErrorMessageObserver. */
public class SmartPictureListActivity extends AbstractActivity<SmartPictureListActivity, ActivitySmartPictureListBinding> {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    @Override
    protected ActivitySmartPictureListBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySmartPictureListBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // With the activity as lifecycle owner, the observer gets values only while the activity
        // is started and is removed when it is destroyed.
        errorMessage.observe(this, new ErrorMessageObserver(this));
    }
}
