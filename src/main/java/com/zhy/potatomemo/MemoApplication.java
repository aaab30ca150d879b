/*
 * Gives the toast and database helpers the application context once, before any activity starts.
 */
package com.zhy.potatomemo;

import android.app.Application;

import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.ToastUtil;

public class MemoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        LitepalUtil.init(this);
    }
}
