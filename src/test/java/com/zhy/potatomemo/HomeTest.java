/*
 * Checks the first screen on a new database. It expects a two-column grid with one card per
 * built-in type, in id order. Each card must show its name with a start icon, a loaded background
 * image and a visible add button.
 */
package com.zhy.potatomemo;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.potatomemo.activity.MainActivity;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstRunShowsTheFourBuiltInTypesInATwoColumnGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        RecyclerView grid = main.findViewById(R.id.rl_memo_type);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"学习", "工作", "生活", "旅行"};
        assertEquals(4, grid.getAdapter().getItemCount());
        // Reads the stored types directly to tie card position i to id i + 1, for example position
        // 3 to 旅行 with id 4.
        List<Type> types = LitepalUtil.findAll(Type.class);
        for (int i = 0; i < names.length; i++) {
            assertEquals(i + 1, types.get(i).getId());
            TextView name = Screens.card(main, i).findViewById(R.id.tv_type_name);
            assertEquals(names[i], name.getText().toString());
            assertNotNull(name.getCompoundDrawablesRelative()[0]);
            // Polls until the background image has been loaded onto the card.
            assertNotNull(Screens.image(Screens.card(main, i)));
            assertTrue(Screens.card(main, i).findViewById(R.id.tv_type_add).isShown());
        }
    }
}
