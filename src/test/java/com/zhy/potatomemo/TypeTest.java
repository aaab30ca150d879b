/*
 * Works through type management from the main grid. It covers adding a type with a chosen
 * background, refusing changes to the four built-in types, and deleting and editing a user's type.
 * It also checks the overview screen's memo counts per type. The main screen is kept as a
 * controller so back can pause and resume it, which stands for returning from another screen and
 * makes the grid show the stored types again. Stored state is checked through LitepalUtil next to
 * what the screens show.
 */
package com.zhy.potatomemo;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.potatomemo.activity.AddMemoActivity;
import com.zhy.potatomemo.activity.AddTypeActivity;
import com.zhy.potatomemo.activity.MainActivity;
import com.zhy.potatomemo.activity.OverviewActivity;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TypeTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
    }

    /**
     * The number of cards in the grid's adapter: 4 on a new database and 5 after one user type.
     */
    private int cards() {
        return ((RecyclerView) main.get().findViewById(R.id.rl_memo_type)).getAdapter().getItemCount();
    }

    private void back() throws Exception {
        main.pause().resume();
        Screens.idle();
    }

    /** Stores a user's type, id 5, and shows it as the fifth card. */
    private void userType() throws Exception {
        // Position 4 is the card the delete and update tests long-press; the built-in cards at
        // positions 0 to 3 are refused.
        Type type = new Type();
        type.setName("读书");
        type.setImgPath(R.drawable.type_bg7);
        LitepalUtil.add(type);
        back();
    }

    @Test
    public void addTypeRefusesEmptyAndTakenNamesThenStoresTheChosenBackground() throws Exception {
        main.get().findViewById(R.id.ib_add).performClick();
        AddTypeActivity add = Screens.next(main.get(), AddTypeActivity.class);
        EditText name = add.findViewById(R.id.et_type_name);
        // An empty name is refused first. Then 学习, a name already stored, is refused with a second
        // toast and the screen stays open.
        add.findViewById(R.id.btn_add_type).performClick();
        assertEquals("请输入记事类型的名字", ShadowToast.getTextOfLatestToast());
        name.setText("学习");
        add.findViewById(R.id.btn_add_type).performClick();
        assertEquals("以有该名字的记事类型", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // The background picker is a dialog. Tapping its third image closes it and selects
        // type_bg3, which is stored as the text of that resource id because Type keeps imgPath as
        // a string.
        add.findViewById(R.id.btn_change_type_bg).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.iv_3).performClick();
        assertFalse(picker.isShowing());
        name.setText("读书");
        add.findViewById(R.id.btn_add_type).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(String.valueOf(R.drawable.type_bg3), LitepalUtil.findTypeByName("读书").getImgPath());
        // Back on the main screen, the grid reloads and shows the four built-in cards plus the new
        // one.
        back();
        assertEquals(5, cards());
    }

    @Test
    public void deleteRefusesBuiltInTypesAndDeletesUserTypes() throws Exception {
        userType();
        // Position 0 is 学习, a built-in type, so delete is refused by toast and the dialog stays
        // open until cancel.
        Screens.card(main.get(), 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_delete).performClick();
        assertEquals("该类型为系统内置无法删除", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Position 4 is the user's type. Delete removes the row, and the grid drops back to four
        // cards without calling back.
        Screens.card(main.get(), 4).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(LitepalUtil.findTypeByName("读书"));
        assertEquals(4, cards());
    }

    @Test
    public void updateRefusesBuiltInTypesAndOpensUserTypesFilledIn() throws Exception {
        userType();
        // Position 1, 工作, is built in, so update is refused.
        Screens.card(main.get(), 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertEquals("该类型为系统内置无法修改", ShadowToast.getTextOfLatestToast());

        Screens.card(main.get(), 4).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        // Update on the user's type opens the type editor filled with its stored name and
        // background.
        ActivityController<AddTypeActivity> edit = Screens.open(main.get(), AddTypeActivity.class);
        EditText name = edit.get().findViewById(R.id.et_type_name);
        assertEquals("读书", name.getText().toString());
        assertNotNull(Screens.image(edit.get().getWindow().getDecorView()));
        name.setText("看书");
        edit.get().findViewById(R.id.btn_change_type_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_3).performClick();
        // Pausing and resuming the editor must keep the name typed so far rather than refill it
        // from the stored type.
        edit.pause().resume();
        assertEquals("看书", name.getText().toString());
        // Saving an edit shows the same toast as adding. The row is then found under the new name
        // with the newly chosen background.
        edit.get().findViewById(R.id.btn_add_type).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(R.drawable.type_bg3), LitepalUtil.findTypeByName("看书").getImgPath());
    }

    @Test
    public void overviewCountsMemosAndKeepsOneGroupOpen() throws Exception {
        // Stores one memo of type 1 and two of type 2, so group 1, which is type 2, shows the
        // count 2.
        for (long typeId : new long[]{1, 2, 2}) {
            Memo memo = new Memo();
            memo.setTypeId(typeId);
            memo.setContent("memo of " + typeId);
            memo.setDate("2026-12-01 09:00");
            LitepalUtil.add(memo);
        }
        main.get().findViewById(R.id.ib_overview).performClick();
        OverviewActivity overview = Screens.next(main.get(), OverviewActivity.class);
        ExpandableListView list = overview.findViewById(R.id.elv_memo);
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_number)).getText().toString());

        // Tapping group 0 opens it, putting its one memo at flat position 1 and group 1 at
        // position 2. Tapping that row opens group 1 and closes group 0, since only one group
        // stays open.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 1);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        Screens.idle();
        // With group 0 closed, the flat positions are group 0, group 1, then group 1's first memo
        // at position 2.
        TextView child = list.getChildAt(2).findViewById(R.id.tv_content);
        assertEquals("memo of 2", child.getText().toString());
        // Tapping a memo row opens the editor with that memo in its memo extra.
        list.getChildAt(2).performClick();
        Memo opened = (Memo) Screens.next(overview, AddMemoActivity.class).getIntent().getSerializableExtra("memo");
        assertEquals("memo of 2", opened.getContent());
    }
}
