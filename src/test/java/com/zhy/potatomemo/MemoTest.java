/*
 * Drives memo work from the main grid through the type screen and the editor. Each result is
 * checked both on screen and in the stored rows of type 2. Each test starts MainActivity on a new
 * database holding only the four built-in types and waits for it to settle. Toasts and dialogs are
 * read back through Robolectric's shadows, and each new screen is built from the intent the
 * current one started.
 */
package com.zhy.potatomemo;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.potatomemo.activity.AddMemoActivity;
import com.zhy.potatomemo.activity.MainActivity;
import com.zhy.potatomemo.activity.TypeActivity;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.util.LitepalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
    }

    /** Opens the card of the second built-in type, 工作 (id 2). */
    private ActivityController<TypeActivity> openWork() throws Exception {
        // Card position 1 is the second type, 工作, whose id is 2, so every memo stored here is read
        // back with typeId 2.
        Screens.card(main, 1).performClick();
        return Screens.open(main, TypeActivity.class);
    }

    /**
     * Writes a memo of type 2 straight to the database before the type screen opens, so it is in
     * the list on first load. The returned object keeps id 0, since add does not copy the new id
     * back.
     */
    private static Memo memo(String content) {
        Memo memo = new Memo();
        memo.setTypeId(2);
        memo.setContent(content);
        memo.setDate("2026-12-01 09:00");
        LitepalUtil.add(memo);
        return memo;
    }

    @Test
    public void openTypeShowsImageNameAndEmptyView() throws Exception {
        TypeActivity type = openWork().get();
        Screens.idle();
        assertEquals("工作", ((TextView) type.findViewById(R.id.tv_type_name)).getText().toString());
        assertNotNull(Screens.image(type.getWindow().getDecorView()));
        assertTrue(type.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void addMemoRefusesEmptyContentThenStoresItUnderTheType() throws Exception {
        ActivityController<TypeActivity> type = openWork();
        type.get().findViewById(R.id.ib_add).performClick();
        AddMemoActivity editor = Screens.next(type.get(), AddMemoActivity.class);
        // Saving with the field empty only shows a toast; the editor stays open.
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入记事内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.et_content)).setText("买菜");
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(editor.isFinishing());
        List<Memo> memos = LitepalUtil.findMemoByTypeId(2);
        assertEquals(1, memos.size());
        assertEquals("买菜", memos.get(0).getContent());
        assertNotNull(memos.get(0).getDate());

        // Bringing the type screen back to the front, as when the editor closes, must show the new
        // memo and hide the empty view.
        type.pause().resume();
        Screens.idle();
        ListView list = type.get().findViewById(R.id.lv_memo);
        assertEquals("买菜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertFalse(type.get().findViewById(R.id.rl_empty).isShown());

        // Card position 2 is 生活, id 3. Its own add button opens the editor with typeId 3 without
        // going through the type screen.
        Screens.card(main, 2).findViewById(R.id.tv_type_add).performClick();
        assertEquals(3, Screens.next(main, AddMemoActivity.class).getIntent().getLongExtra("typeId", 0));
    }

    @Test
    public void tapOnMemoEditsItWithoutAddingOne() throws Exception {
        memo("买菜");
        TypeActivity type = openWork().get();
        Screens.idle();
        ((ListView) type.findViewById(R.id.lv_memo)).getChildAt(0).performClick();
        AddMemoActivity editor = Screens.next(type, AddMemoActivity.class);
        EditText content = editor.findViewById(R.id.et_content);
        assertEquals("买菜", content.getText().toString());
        content.setText("买水果");
        editor.findViewById(R.id.btn_save).performClick();
        List<Memo> memos = LitepalUtil.findMemoByTypeId(2);
        assertEquals(1, memos.size());
        assertEquals("买水果", memos.get(0).getContent());
    }

    @Test
    public void longPressDeletesMemoOnConfirmOnly() throws Exception {
        memo("买菜");
        TypeActivity type = openWork().get();
        Screens.idle();
        ListView list = type.findViewById(R.id.lv_memo);
        list.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the memo is still stored.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, LitepalUtil.findMemoByTypeId(2).size());

        list.getChildAt(0).performLongClick();
        // Confirm deletes the row and reports it by toast. After idling, the list is empty and the
        // empty view shows again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LitepalUtil.findMemoByTypeId(2).isEmpty());
        Screens.idle();
        assertTrue(type.findViewById(R.id.rl_empty).isShown());
    }
}
