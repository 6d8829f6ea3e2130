/*
 * Gives SDK activities a fixed startup order: the layout is found by name through ResourceUtils,
 * inflated, shown and handed to initView, and only then does loadData run. Permission results from
 * any request go to the shared PermissionController.
 */
package com.xl.sdklibrary.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.xl.sdklibrary.permisssion.PermissionController;
import com.xl.sdklibrary.utils.ResourceUtils;

/**
 * Inflates the layout named by setLayout(), then initView and loadData.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(ResourceUtils.getInstance().getLayout(setLayout()), null);
        setContentView(view);
        initView(view);
        loadData();
    }

    protected abstract String setLayout();

    protected abstract void initView(View view);

    protected abstract void loadData();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults are forwarded; requestCode and the permission names are dropped.
        PermissionController.get().onRequestPermissionsResult(grantResults);
    }
}
