package com.zhy.potatomemo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.zhy.potatomemo.R;
import com.zhy.potatomemo.bean.Memo;
import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Memo editor. With the "memo" extra it changes that memo; with the "typeId" extra it writes a new
 * memo under that type.
 */
public class AddMemoActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    private Memo memo;
    private long typeId;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_memo;
    }

    @Override
    protected void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMemo();
            }
        });
    }

    /**
     * Empty content is refused. The screen closes only when the memo was stored.
     */
    private void saveMemo() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入记事内容");
            return;
        }
        boolean saved;
        if (memo == null) {
            Memo newMemo = new Memo();
            newMemo.setTypeId(typeId);
            newMemo.setContent(content);
            newMemo.setDate(now());
            saved = LitepalUtil.add(newMemo);
        } else {
            memo.setContent(content);
            memo.setDate(now());
            saved = LitepalUtil.update(memo);
        }
        if (saved) {
            ToastUtil.showToast("保存成功");
            finish();
        } else {
            ToastUtil.showToast("保存失败");
        }
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * The memo's content is filled in once, so text typed here survives the screen coming back to
     * the front.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        typeId = intent.getLongExtra("typeId", 0);
        if (memo == null && intent.hasExtra("memo")) {
            memo = (Memo) intent.getSerializableExtra("memo");
            etContent.setText(memo.getContent());
        }
    }
}
