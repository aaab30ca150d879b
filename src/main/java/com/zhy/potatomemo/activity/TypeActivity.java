/*
 * Detail screen for one category, passed as a serializable "type" extra. It shows the category's
 * image and name and lists its memos from LitepalUtil.findMemoByTypeId, with rl_empty shown when
 * there are none. The add button opens AddMemoActivity and passes the type's id as "typeId".
 * initData runs on every resume, so the memo list is queried again after returning from
 * AddMemoActivity.
 */
package com.zhy.potatomemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.potatomemo.R;
import com.zhy.potatomemo.adapter.MemoAdapter;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.LogUtil;

import java.util.List;

public class TypeActivity extends BaseActivity {
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_type_img)
    ImageView ivTypeImg;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.lv_memo)
    ListView lvMemo;
    private Type type;
    private MemoAdapter memoAdapter;
    private List<Memo> memos;

    @Override
    protected int getContentView() {
        return R.layout.activity_type;
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the id and passes it on as a long extra.
                LogUtil.e("type id:" + type.getId());
                jump2AddMemoActivity(type.getId());
            }
        });
    }

    private void jump2AddMemoActivity(long typeId) {
        Intent intent = new Intent(this, AddMemoActivity.class);
        intent.putExtra("typeId", typeId);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a "type" extra nothing is loaded and the views keep their layout defaults.
        if (intent != null && intent.hasExtra("type")) {
            type = (Type) intent.getSerializableExtra("type");
            // centerCrop scales the drawable to fill the view and crops whatever extends past it.
            Glide.with(this).load(Integer.valueOf(type.getImgPath())).centerCrop().into(ivTypeImg);
            tvTypeName.setText(type.getName());
            memos = LitepalUtil.findMemoByTypeId(type.getId());
            memoAdapter = new MemoAdapter(this, memos);
            // When the adapter holds zero memos, the ListView hides itself and shows rlEmpty
            // instead.
            lvMemo.setEmptyView(rlEmpty);
            lvMemo.setAdapter(memoAdapter);
        }
    }
}
