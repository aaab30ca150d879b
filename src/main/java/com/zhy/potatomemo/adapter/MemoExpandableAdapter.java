/*
 * Feeds an ExpandableListView with one group per Type and, under each group, the memos of that
 * type. Only the Type list is held. Child counts, child objects and the number shown in each group
 * header all come from a fresh LitepalUtil.findMemoByTypeId query on every call. Headers and
 * children therefore follow the database without a cached memo list. Tapping a child opens
 * AddMemoActivity with that memo.
 */
package com.zhy.potatomemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.activity.AddMemoActivity;
import com.zhy.potatomemo.activity.AddTypeActivity;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;

import java.util.List;

public class MemoExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group order and group positions come straight from this list, which is not copied.
     */
    private List<Type> types;

    public MemoExpandableAdapter(Context context, List<Type> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getGroupCount() {
        return types.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A query runs each time the list asks for a count, so the count reflects the database at
        // that moment.
        return LitepalUtil.findMemoByTypeId(types.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return types.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Queries again and indexes the result. childPosition must be below the size from
        // getChildrenCount for the same group, and it matches only if the query returns memos in
        // the same order on each call.
        return LitepalUtil.findMemoByTypeId(types.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when types or memos change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Views are inflated and looked up once; later binds reuse the holder kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.tvNumber = convertView.findViewById(R.id.tv_number);
            groupHolder.tvTypeName = convertView.findViewById(R.id.tv_type_name);
            groupHolder.group = convertView;
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder)convertView.getTag();
        }

        Type type = types.get(groupPosition);
        groupHolder.tvTypeName.setText(type.getName());
        List<Memo> memos = LitepalUtil.findMemoByTypeId(type.getId());
        // Appending "" turns the count into a String; passing the int itself to setText would be
        // read as a string resource id.
        groupHolder.tvNumber.setText(memos.size() + "");
        return convertView;
    }

    private void jump2AddTypeActivity(Type type){
        Intent intent = new Intent(context, AddTypeActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child, parent, false);
            childHolder = new ChildHolder();
            childHolder.tvContent = convertView.findViewById(R.id.tv_content);
            childHolder.tvDate = convertView.findViewById(R.id.tv_date);
            childHolder.child = convertView;
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder)convertView.getTag();
        }

        // The memo is fetched again instead of through getChild, and it is final so the click
        // listener can capture it.
        final Memo memo = LitepalUtil.findMemoByTypeId(types.get(groupPosition).getId()).get(childPosition);
        childHolder.tvDate.setText(memo.getDate());
        childHolder.tvContent.setText(memo.getContent());
        // Reset on every bind so a recycled row opens the memo it currently shows.
        childHolder.child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddMemoActivity(memo);
            }
        });
        return convertView;
    }

    private void jump2AddMemoActivity(Memo memo) {
        Intent intent = new Intent(context, AddMemoActivity.class);
        intent.putExtra("memo", memo);
        context.startActivity(intent);
    }

    class ChildHolder{
        TextView tvContent;
        TextView tvDate;
        View child;
    }

    class GroupHolder{
        TextView tvTypeName;
        TextView tvNumber;
        View group;
    }
}
