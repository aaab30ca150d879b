/*
 * Supplies a ListView with rows built from a list of Memo objects, each row showing content and
 * date. Tapping a row opens AddMemoActivity with that memo. A long press opens a blur-backed
 * confirm dialog. Its confirm button deletes the memo through LitepalUtil and, on success, removes
 * it from the same list and refreshes. The list given to the constructor is shared with the
 * caller, so removals made here show up in the caller's list too.
 */
package com.zhy.potatomemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.activity.AddMemoActivity;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.ToastUtil;

import java.util.List;

import per.goweii.anydialog.AnyDialog;
import per.goweii.anydialog.OnDialogClickListener;

/**
 * 封装ListView数据源 Memo集合
 */
public class MemoAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount and getView read it on every call, so changes made
     * outside only appear after notifyDataSetChanged.
     */
    private List<Memo> memos;
    private Context context;

    public MemoAdapter(Context context, List<Memo> memos) {
        this.memos = memos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return memos.size();
    }

    @Override
    public Object getItem(int position) {
        return memos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so a memo's id shifts when an earlier memo is removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //给convertView赋值
        final Memo memo = memos.get(position);
        ViewHolder viewHolder;
        // Only a freshly inflated row looks up its child views; a recycled row reuses the
        // ViewHolder stored as its tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_memo, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.item = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvContent.setText(memo.getContent());
        viewHolder.tvDate.setText(memo.getDate());
        // Listeners are set on every bind because a recycled row would otherwise keep the handler
        // of the memo it showed before.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddMemoActivity(memo);
            }
        });
        viewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AnyDialog.with(context)
                        .contentView(R.layout.dialog_delete)
                        .backgroundBlurRadius(10f)
                        .onClick(R.id.btn_confirm, new OnDialogClickListener() {
                            @Override
                            public void onClick(AnyDialog dialog, View view) {
                                // The return value counts as success only when above zero; zero or
                                // less leaves the list untouched.
                                int i = LitepalUtil.deleteMemo(memo.getId());
                                if (i > 0) {
                                    ToastUtil.showToast("删除成功");
                                    //1. 完成删除备忘录：整理条目
                                    memos.remove(memo);
                                    //2. 通知适配器刷新
                                    MemoAdapter.this.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast("删除失败");
                                }
                                // The dialog closes whether the delete succeeded or not.
                                dialog.dismiss();
                            }
                        })
                        .onClickToDismiss(R.id.btn_cancel)
                        .show();
                // Returning true consumes the long press, so the row's click handler does not also
                // fire.
                return true;
            }
        });
        return convertView;
    }

    private void jump2AddMemoActivity(Memo memo) {
        Intent intent = new Intent(context, AddMemoActivity.class);
        // The whole memo travels under the key "memo"; putExtra only accepts it as a Serializable
        // or Parcelable.
        intent.putExtra("memo", memo);
        context.startActivity(intent);
    }

    class ViewHolder {
        TextView tvContent;
        TextView tvDate;
        View item;
    }
}
