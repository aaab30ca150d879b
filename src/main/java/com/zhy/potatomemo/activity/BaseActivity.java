/*
 * Template for the app's screens. onCreate styles the status bar, inflates the layout that
 * getContentView returns, binds @BindView fields with ButterKnife and then calls initListener.
 * onResume calls initData each time the screen comes to the front.
 */
package com.zhy.potatomemo.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zhy.potatomemo.bao.PermissionsUtils;
import com.zhy.potatomemo.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
        setContentView(getContentView());
        // Must run after setContentView and before initListener, because the listeners are set on
        // bound fields that stay null until this call.
        ButterKnife.bind(this);
        initListener();
    }

    private void initPermission() {
        PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {

            }

            @Override
            public void forbitPermissons() {

            }
        });
    }

    private void initConfig() {
        // White status bar with dark icons, set before the layout is inflated.
        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
        StatusBarUtil.setLightStatusBar(getWindow(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from any other activity, so data loaded
        // here is refreshed each time.
        initData();
    }
}
