/*
 * Keeps types and memos in two SQLite tables behind one static open helper that init creates.
 * Every other method goes through that helper, so init must run first, as MemoApplication does.
 * The tables and the four built-in types are written the first time a database is opened, not in
 * init. Reads map cursor rows onto new Type or Memo objects ordered by id. Writes turn those
 * objects back into column values through the two values helpers, which never carry the id.
 */
package com.zhy.potatomemo.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.bean.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores types and memos in the app's SQLite database. A new database starts with the four
 * built-in types, ids 1 to 4.
 */
public class LitepalUtil {
    private static SQLiteOpenHelper helper;

    public static void init(Context context) {
        // onCreate runs only when no database file exists yet, so changes to it reach new
        // databases only.
        helper = new SQLiteOpenHelper(context, "potatomemo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table Type (id integer primary key autoincrement, name text, imgPath text)");
                db.execSQL("create table Memo (id integer primary key autoincrement, content text, date text, typeId integer)");
                // On a new table, autoincrement gives these rows ids 1 to 4 in this order, so 工作
                // gets id 2. The tests rely on these ids.
                String[] names = {"学习", "工作", "生活", "旅行"};
                int[] imgs = {R.drawable.type_bg1, R.drawable.type_bg2, R.drawable.type_bg3, R.drawable.type_bg4};
                for (int i = 0; i < names.length; i++) {
                    Type type = new Type();
                    type.setName(names[i]);
                    type.setImgPath(imgs[i]);
                    db.insert("Type", null, values(type));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * All types, in the order they were stored.
     */
    public static List<Type> findAll(Class<Type> clazz) {
        return findTypes(null, null);
    }

    /**
     * The type stored under that name, or null when there is none.
     */
    public static Type findTypeByName(String name) {
        // Names are not unique in the table. With several matches the lowest id wins, since
        // findTypes orders by id.
        List<Type> types = findTypes("name = ?", new String[]{name});
        return types.isEmpty() ? null : types.get(0);
    }

    /**
     * Stores the type as a new row, whatever id it holds.
     */
    public static boolean add(Type type) {
        // insert gives -1 when the row can't be written. The id the table assigns is not copied
        // back into type.
        return helper.getWritableDatabase().insert("Type", null, values(type)) != -1;
    }

    public static boolean add(Memo memo) {
        return helper.getWritableDatabase().insert("Memo", null, values(memo)) != -1;
    }

    /**
     * Matches by id, so a memo that was never stored (id 0) updates nothing and gives false,
     * because ids start at 1.
     */
    public static boolean update(Memo memo) {
        return helper.getWritableDatabase().update("Memo", values(memo), "id = ?", new String[]{String.valueOf(memo.getId())}) > 0;
    }

    public static List<Memo> findMemoByTypeId(long typeId) {
        List<Memo> memos = new ArrayList<>();
        // Ordering by id lists the memos in the order they were stored.
        Cursor cursor = helper.getReadableDatabase().query("Memo", null, "typeId = ?", new String[]{String.valueOf(typeId)}, null, null, "id");
        while (cursor.moveToNext()) {
            Memo memo = new Memo();
            memo.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            memo.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
            memo.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
            memo.setTypeId(typeId);
            memos.add(memo);
        }
        cursor.close();
        return memos;
    }

    /**
     * The number of rows deleted.
     */
    public static int deleteMemo(long id) {
        return helper.getWritableDatabase().delete("Memo", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes only the Type row; memos holding its id stay in Memo.
     */
    public static int deleteType(Type type) {
        return helper.getWritableDatabase().delete("Type", "id = ?", new String[]{String.valueOf(type.getId())});
    }

    private static List<Type> findTypes(String selection, String[] args) {
        List<Type> types = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("Type", null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            Type type = new Type();
            type.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            type.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            // imgPath is kept as text, and SQLite converts it on getInt, so "123" reads back as
            // 123 and is stored again as "123".
            type.setImgPath(cursor.getInt(cursor.getColumnIndexOrThrow("imgPath")));
            types.add(type);
        }
        cursor.close();
        return types;
    }

    /**
     * There is no id column here, so inserts get a new id from the table and an update never
     * changes a row's id.
     */
    private static ContentValues values(Type type) {
        ContentValues values = new ContentValues();
        values.put("name", type.getName());
        values.put("imgPath", type.getImgPath());
        return values;
    }

    private static ContentValues values(Memo memo) {
        ContentValues values = new ContentValues();
        values.put("content", memo.getContent());
        values.put("date", memo.getDate());
        values.put("typeId", memo.getTypeId());
        return values;
    }
}
