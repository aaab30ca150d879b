/*
 * Sets the status bar's color and switches its icons between dark and light for a given window.
 */
package com.zhy.potatomemo.util;

import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    /**
     * Dark icons on a light status bar when light is true.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so the other system
        // UI flags on the decor view stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
