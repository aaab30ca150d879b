package com.zhy.potatomemo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moves through the app's screens as a user does: each next screen is built from the intent that
 * the current one started.
 */
class Screens {

    /** Runs the main looper until Glide's background loads have been delivered. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        return open(from, screen).get();
    }

    static View card(Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rl_memo_type);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
