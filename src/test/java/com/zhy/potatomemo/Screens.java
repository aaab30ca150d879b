package com.zhy.potatomemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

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

    /** Runs the main looper a few times over about a quarter of a second. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Glide sets images from a background thread: idles until the view has one, for up to about 12 s. */
    static Drawable image(View view) throws InterruptedException {
        ImageView image = view.findViewById(R.id.iv_type_img);
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            idle();
        }
        return image.getDrawable();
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
