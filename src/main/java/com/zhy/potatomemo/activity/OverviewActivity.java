/*
 * Shows every category as a group in an ExpandableListView that keeps at most one group open.
 * Types are queried again and a new adapter is set each time the screen resumes. The back button
 * only finishes the activity.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.adapter.MemoExpandableAdapter;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;

import java.util.List;

public class OverviewActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.elv_memo)
    ExpandableListView elvMemo;

    private List<Type> types;
    private MemoExpandableAdapter memoExpandableAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_overview;
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //从数据库查询到的所有类型
        types = LitepalUtil.findAll(Type.class);

        memoExpandableAdapter = new MemoExpandableAdapter(this, types);
        elvMemo.setAdapter(memoExpandableAdapter);
        // Expanding a group collapses the others. With four groups, expanding group 2 calls
        // collapseGroup on 0, 1 and 3.
        elvMemo.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The count comes from the adapter, so it matches the types loaded in the same
                // initData call.
                int count = memoExpandableAdapter.getGroupCount();//父标签数量
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        elvMemo.collapseGroup(i);
                    }
                }
            }
        });
    }
}
