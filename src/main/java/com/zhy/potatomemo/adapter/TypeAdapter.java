/*
 * Binds a RecyclerView of Type entries, each row showing the type's name, its image and a leading
 * icon chosen by id. The add text opens AddMemoActivity with the type id. A tap on the row opens
 * TypeActivity with the type. A long press shows a blur-backed dialog with delete, update and
 * cancel. Types with id below 5 are refused for delete and update with a toast. Other deletes go
 * through LitepalUtil and, when rows are removed, drop the type from the shared list and refresh
 * the adapter.
 */
package com.zhy.potatomemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zhy.potatomemo.R;
import com.zhy.potatomemo.activity.AddMemoActivity;
import com.zhy.potatomemo.activity.AddTypeActivity;
import com.zhy.potatomemo.activity.TypeActivity;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.ToastUtil;

import java.util.List;

import per.goweii.anydialog.AnyDialog;
import per.goweii.anydialog.OnDialogClickListener;

/**
 * 封装RecyclerView数据源 Type集合
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in; deletions here change it directly.
     */
    private List<Type> types;
    private Context context;

    public TypeAdapter(Context context, List<Type> types){
        this.context = context;
        this.types = types;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_type, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Type type = types.get(position);
        holder.tvTypeName.setText(type.getName());
        // imgPath holds a resource id as decimal text; Integer.valueOf parses it and Glide loads
        // the Integer as a resource, so a non-numeric value throws NumberFormatException here.
        Glide.with(context).load(Integer.valueOf(type.getImgPath())).into(holder.ivTypeImg);
        // Set on every bind because holders are recycled and would otherwise keep the previous
        // type's icon.
        setTypeNameDrawable(type.getId(),holder.tvTypeName);
        // Each listener captures the type at this position; rebinding a reused holder replaces
        // them.
        holder.tvTypeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddMemoActivity(type.getId());
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2TypeActivity(type);
            }
        });
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AnyDialog.with(context)
                        .contentView(R.layout.dialog_type)
                        .backgroundBlurRadius(10f)
                        .onClick(R.id.btn_delete, new OnDialogClickListener() {
                            @Override
                            public void onClick(AnyDialog dialog, View view) {
                                // Ids 1 to 4 are the built-in types the toast refers to; returning
                                // early leaves the dialog open.
                                if (type.getId() < 5) {
                                    ToastUtil.showToast("该类型为系统内置无法删除");
                                    return;
                                }
                                // deleteType takes the whole Type, and a result above zero counts
                                // as success.
                                int i = LitepalUtil.deleteType(type);
                                if(i > 0){
                                    ToastUtil.showToast("删除成功");
                                    //1. 完成删除备忘录：整理条目
                                    TypeAdapter.this.types.remove(type);
                                    //2. 通知适配器刷新
                                    TypeAdapter.this.notifyDataSetChanged();
                                }else {
                                    ToastUtil.showToast("删除失败");
                                }
                                dialog.dismiss();
                            }
                        })
                        .onClick(R.id.btn_update, new OnDialogClickListener() {
                            @Override
                            public void onClick(AnyDialog dialog, View view) {
                                // The same guard as delete, so the edit screen only opens for ids
                                // of 5 and above.
                                if(type.getId() < 5){
                                    ToastUtil.showToast("该类型为系统内置无法修改");
                                    return;
                                }
                                // The dialog is dismissed only after the edit activity has been
                                // started.
                                jump2AddTypeActivity(type);
                                dialog.dismiss();
                            }
                        })
                        .onClickToDismiss(R.id.btn_cancel)
                        .show();
                return true;
            }
        });
    }

    private void jump2AddTypeActivity(Type type) {
        Intent intent = new Intent(context, AddTypeActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Only the id is sent, as a long under "typeId", while the other screens receive the whole
     * Type.
     */
    private void jump2AddMemoActivity(long typeId) {
        Intent intent = new Intent(context, AddMemoActivity.class);
        intent.putExtra("typeId",typeId);
        context.startActivity(intent);
    }

    /**
     * Ids 1 to 4 select the study, work, life and travel icons; any other id, such as 7, gets the
     * default icon.
     */
    private void setTypeNameDrawable(long id,TextView textView) {
        Drawable drawable = (id == 1) ? context.getResources().getDrawable(R.mipmap.type_study) :
                (id == 2) ? context.getResources().getDrawable(R.mipmap.type_work) :
                        (id == 3) ? context.getResources().getDrawable(R.mipmap.type_life) :
                                (id == 4) ? context.getResources().getDrawable(R.mipmap.type_travel) :
                                        context.getResources().getDrawable(R.mipmap.type_default);
        // The icon sits at the start side of the text at its intrinsic size, and the other three
        // compound drawables are cleared.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
    }

    private void jump2TypeActivity(Type type) {
        Intent intent = new Intent(context, TypeActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivTypeImg;
        private TextView tvTypeName;
        private TextView tvTypeAdd;
        private View item;
        /**
         * Lookups happen once per holder, so onBindViewHolder only has to set data.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTypeImg = itemView.findViewById(R.id.iv_type_img);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvTypeAdd = itemView.findViewById(R.id.tv_type_add);
            item = itemView;
        }
    }
}
