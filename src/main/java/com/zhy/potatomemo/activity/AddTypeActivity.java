/*
 * Screen for creating a memo category. The user types a name and picks one of eight built-in
 * background drawables, and saving stores a Type through LitepalUtil unless a type with that name
 * already exists. The chosen background lives in the bg field: loadBg updates it from the picker
 * dialog, and saveType copies it into the Type only at save time. When the screen is opened with a
 * "type" extra, initData fills the name and image from it, and saveType then reuses that object.
 * The camera and album helpers check permission first and start outside activities, and
 * onActivityResult shows the image once they return.
 */
package com.zhy.potatomemo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.potatomemo.R;
import com.zhy.potatomemo.bao.PermissionsUtils;
import com.zhy.potatomemo.bean.Type;
import com.zhy.potatomemo.util.Constant;
import com.zhy.potatomemo.util.LitepalUtil;
import com.zhy.potatomemo.util.ToastUtil;

import java.io.File;

import per.goweii.anydialog.AnyDialog;
import per.goweii.anydialog.OnDialogClickListener;

public class AddTypeActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.iv_type_img)
    ImageView ivTypeImg;
    @BindView(R.id.btn_change_type_bg)
    Button btnChangeTypeBg;
    @BindView(R.id.et_type_name)
    EditText etTypeName;
    @BindView(R.id.btn_add_type)
    Button btnAddType;

    /**
     * The eight drawable ids shown in the picker dialog. Index i goes to dialog view iv_(i+1), so
     * imgs[0] fills iv_1 and a click on iv_1 calls loadBg(imgs[0]).
     */
    private int[] imgs = new int[]{R.drawable.type_bg1, R.drawable.type_bg2, R.drawable.type_bg3, R.drawable.type_bg4,
            R.drawable.type_bg5, R.drawable.type_bg6, R.drawable.type_bg7, R.drawable.type_bg8};//系统类型背景资源id
    /**
     * Background stored when the user never opens the picker. loadBg replaces it, and saveType
     * writes it into the Type.
     */
    private int bg = R.drawable.type_bg6;
    /**
     * Null until initData reads the "type" extra or saveType or onActivityResult creates one.
     * saveType fills this same object on each tap instead of building a new one.
     */
    private Type type;
    /**
     * Target file for a camera capture, set in takePicture. pictureUri is the uri for it that the
     * camera receives as EXTRA_OUTPUT.
     */
    private File picture;
    private Uri pictureUri;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_type;
    }

    @Override
    protected void initListener() {
        // Leaves the screen without saving anything.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveType();
            }
        });
        btnChangeTypeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built again on every tap. Each thumbnail is loaded from imgs with
                // Glide, and each click handler below takes the matching index and dismisses the
                // dialog.
                AnyDialog dialog=AnyDialog.with(AddTypeActivity.this);
                dialog.contentView(R.layout.dialog_change_bg2);
                Glide.with(AddTypeActivity.this).load(imgs[0]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_1));
                Glide.with(AddTypeActivity.this).load(imgs[1]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_2));
                Glide.with(AddTypeActivity.this).load(imgs[2]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_3));
                Glide.with(AddTypeActivity.this).load(imgs[3]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_4));
                Glide.with(AddTypeActivity.this).load(imgs[4]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_5));
                Glide.with(AddTypeActivity.this).load(imgs[5]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_6));
                Glide.with(AddTypeActivity.this).load(imgs[6]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_7));
                Glide.with(AddTypeActivity.this).load(imgs[7]).into((ImageView) dialog.getContentView().findViewById(R.id.iv_8));
                dialog.backgroundBlurRadius(10);
                dialog.onClick(R.id.iv_1, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[0]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_2, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[1]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_3, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[2]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_4, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[3]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_5, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[4]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_6, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[5]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_7, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[6]);
                        dialog.dismiss();
                    }
                }).onClick(R.id.iv_8, new OnDialogClickListener() {
                    @Override
                    public void onClick(AnyDialog dialog, View view) {
                        loadBg(imgs[7]);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Stores the id in bg before showing it, so the background that saveType saves is the one on
     * screen.
     */
    private void loadBg(int id) {
        bg = id;
        Glide.with(AddTypeActivity.this).load(id).into(ivTypeImg);
    }

    /**
     * Bottom sheet offering camera, album or cancel. Touching outside also dismisses it, and each
     * choice dismisses it after starting its flow.
     */
    private void changeTypeBg() {
        AnyDialog dialog = AnyDialog.with(this);
        dialog.contentView(R.layout.dialog_change_bg);
        dialog.backgroundBlurRadius(5);
        dialog.onClick(R.id.btn_take_pic, new OnDialogClickListener() {
            @Override
            public void onClick(AnyDialog dialog, View view) {
                takePicture();
                dialog.dismiss();
            }
        });
        dialog.onClick(R.id.btn_album, new OnDialogClickListener() {
            @Override
            public void onClick(AnyDialog dialog, View view) {
                goPhotoAlbum();
                dialog.dismiss();
            }
        });
        dialog.cancelableOnTouchOutside(true);
        dialog.onClickToDismiss(R.id.btn_cancel);
        dialog.gravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void goPhotoAlbum() {
        // Only passPermissons launches the picker. ALBUM_REQUEST_CORD lets onActivityResult tell
        // this result apart from a camera result.
        PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                //表示要从相册选取照片
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, Constant.ALBUM_REQUEST_CORD);
            }

            @Override
            public void forbitPermissons() {
                ToastUtil.showToast("请打开读取权限");
            }
        });
    }

    private void takePicture() {
        PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                // 首先生成图片文件
                picture = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                // The file name uses the current time in milliseconds, so each capture gets a new
                // name in the root of external storage.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 如果当前版本小于Android 7，便按以前的方法执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Android 7 及以上通过FileProvider获取文件Uri
                    pictureUri = FileProvider.getUriForFile(AddTypeActivity.this, "com.zhy.potatomemo.provider", picture);
                    // Gives the camera activity read access to the content uri. The authority
                    // string must match a FileProvider registered under that name, or
                    // getUriForFile throws.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    pictureUri = Uri.fromFile(picture);
                }
                // With EXTRA_OUTPUT set, the camera writes the full image to pictureUri instead of
                // returning a thumbnail in the result data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                startActivityForResult(intent, Constant.TAKE_PICTURE_REQUEST_CORD);
            }

            @Override
            public void forbitPermissons() {
                ToastUtil.showToast("请打开相机权限");
            }
        });
    }

    /**
     * Reuses type when it is already set. TextUtils.isEmpty rejects only an empty string, so a
     * name of spaces gets through. The name is then checked against stored types: saving "Work"
     * while a "Work" type exists shows a toast and writes nothing.
     */
    private void saveType() {
        if (type == null) {
            type = new Type();
        }
        String name = etTypeName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入记事类型的名字");
            return;
        }
        type.setName(name);
        // Writes the current bg, which is either the last picker choice or type_bg6.
        type.setImgPath(bg);
        if (LitepalUtil.findTypeByName(name) == null) {
            // add reports success as a boolean. On success the screen closes; on failure it stays
            // open so the user can try again.
            if (LitepalUtil.add(type)) {
                ToastUtil.showToast("添加成功");
                finish();
            } else {
                ToastUtil.showToast("添加失败");
            }
        } else {
            ToastUtil.showToast("以有该名字的记事类型");
        }
    }

    /**
     * Runs from BaseActivity.onResume. The type from the extra is filled in once, so a name or
     * background picked here survives the screen coming back to the front.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (type == null && intent.hasExtra("type")) {
            type = (Type) intent.getSerializableExtra("type");
            // Integer.valueOf turns the stored image value into an Integer, which Glide loads as a
            // drawable resource id.
            Glide.with(this).load(Integer.valueOf(type.getImgPath())).into(ivTypeImg);
            etTypeName.setText(type.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Makes sure type exists before its image path is read below.
        if (type == null) {
            type = new Type();
        }
        // A successful album or camera result reloads ivTypeImg from type.getImgPath(). Other
        // request codes and cancelled results leave the image unchanged.
        if (requestCode == Constant.ALBUM_REQUEST_CORD && resultCode == RESULT_OK) {
            Glide.with(this).load(type.getImgPath()).into(ivTypeImg);
        }
        if (requestCode == Constant.TAKE_PICTURE_REQUEST_CORD && resultCode == RESULT_OK) {
            Glide.with(this).load(type.getImgPath()).into(ivTypeImg);
        }
        // Passes the result on to the AppCompatActivity handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
