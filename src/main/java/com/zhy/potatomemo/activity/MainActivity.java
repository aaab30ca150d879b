/*
 * Home screen that lists every saved category in a two-column grid. Two buttons open
 * AddTypeActivity and OverviewActivity. initData runs on every resume, so after AddTypeActivity
 * finishes, the list is read from the database again and a new type appears.
 */
package com.zhy.potatomemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.adapter.TypeAdapter;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_overview)
    ImageButton ibOverview;
    @BindView(R.id.rl_memo_type)
    RecyclerView rlMemoType;
    private List<Type> types;
    private TypeAdapter typeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddTypeActivity();
            }
        });
        ibOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2OverviewActivity();
            }
        });
    }

    private void jump2OverviewActivity() {
        Intent intent = new Intent(this, OverviewActivity.class);
        startActivity(intent);
    }

    private void jump2AddTypeActivity() {
        Intent intent = new Intent(this, AddTypeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {

        // Queried again on each resume. The layout manager and adapter are replaced each time
        // rather than updating the old adapter.
        types = LitepalUtil.findAll(Type.class);
        // Two columns; items fill across each row before moving to the next.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rlMemoType.setLayoutManager(manager);
        typeAdapter = new TypeAdapter(this, types);
        rlMemoType.setAdapter(typeAdapter);


    }


}
