/*
 * Shows the user's current avatar and replaces it with a photo taken with the camera or picked
 * from the gallery. onCreate reads the avatar URL from the launching intent, shows it through
 * Fresco, and fixes a timestamped file name. The setting icon opens a popup, and its choice starts
 * the camera or gallery. Both results flow through onActivityResult into a square 350x350 crop.
 * The cropped bitmap is saved, uploaded under the file name as key, and the key is handed to the
 * presenter. setInfo shows the avatar again from the injected user.
 */
package com.elnoren.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.qiniu.common.Body;
import com.qiniu.http.ResponseInfo;
import com.qiniu.storage.UpCompletionHandler;
import com.qiniu.storage.UpToken;
import com.qiniu.storage.UploadManager;
import com.qiniu.utils.UrlSafeBase64;
import com.elnoren.R;
import com.elnoren.common.Utils.FileUtil;
import com.elnoren.common.Utils.PermissionsChecker;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.SelectPicPopupWindow;
import com.elnoren.common.widget.photodraweeview.PhotoDraweeView;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerAvatarSettingComponent;
import com.elnoren.di.module.AvatarSettingModule;
import com.elnoren.ui.presenter.AvatarSettingPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

/**
 * 功能：修改头像
 */
public class AvatarSettingActivity extends BaseActivity {

    /**
     * The camera and the storage the photo goes to. Checked on every onResume; while any of these is
     * missing, the permissions screen opens again each time the activity resumes.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These and REQUEST_CODE (3) must stay distinct, because onActivityResult tells the gallery,
     * camera, crop and permissions-screen results apart only by these values.
     */
    private static final int REQUESTCODE_PICK = 0; // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1; // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2; // 图片裁切标记
    /**
     * Created anew for each upload in setPicToView; the upload's failure branch dismisses it
     * through hideProgressDialog.
     */
    private ProgressDialog mProgressDialog;
    @Bind(R.id.iv_avatar_back)
    ImageView mIvAvatarBack;
    @Bind(R.id.iv_avatar_setting)
    ImageView mIvAvatarSetting;
    @Bind(R.id.avatar_view_pager)
    PhotoDraweeView mAvatarViewPager;
    @Inject
    AvatarSettingPresenter mAvatarSettingPresenter;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Replaced by a new popup on every click of the setting icon, and assigned right after the
     * popup is built, so itemsOnClick always dismisses the current one.
     */
    private SelectPicPopupWindow menuWindow; // 自定义的头像编辑弹出框
    /**
     * Local path of the saved cropped bitmap, used as the source of the upload.
     */
    private String urlpath = null;
    /**
     * Set once in init to "PIC-" plus a yyyyMMdd-HHmmss timestamp. The camera output file, the
     * file read back after the camera, and the upload key all use it, so picks made in one visit
     * to this screen reuse one name.
     */
    private String imageFileName = null;
    String timestamp = null;
    String fileName = null;
    /**
     * Stays null when the intent has no avatarUrl, and setAvatar is then given a null URI.
     */
    Uri avart = null;// 头像url
    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            menuWindow.dismiss();
            // Request code 100 is separate from the activity-result codes; its answer arrives in
            // onRequestPermissionsResult, which hands it to PermissionGen.
            PermissionGen.with(AvatarSettingActivity.this).addRequestCode(100)
                    .permissions(Manifest.permission.CAMERA).request();
            switch (v.getId()) {
                case R.id.rv_take_photo: // 相机拍照
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full-size photo to this file, in the
                    // external storage root, rather than return it in the result intent.
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageFileName + ".jpg")));
                    startActivityForResult(takeIntent, REQUESTCODE_TAKE);
                    break;
                case R.id.rv_pick_photo: // 系统相册选图
                    // The URI of the chosen image comes back as data.getData() under
                    // REQUESTCODE_PICK.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(pickIntent, REQUESTCODE_PICK);
                    break;
                default:
                    break;
            }
        }

    };
    private static final int REQUEST_CODE = 3; // 请求码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because setAvatar uses mAvatarViewPager.
        ButterKnife.bind(this);
        initData();
        init();
        // Created after binding, but onResume, which uses it, only runs after onCreate returns.
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this activity, then
        // fills the @Inject fields, including the presenter.
        DaggerAvatarSettingComponent
                .builder()
                .appComponent(appComponent)
                .avatarSettingModule(new AvatarSettingModule(this))
                .build()
                .inject(this);
    }

    /**
     * 头像名称
     */
    private void init() {
        timestamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
        imageFileName = "PIC-" + timestamp;// 照片命名
    }

    private void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras; only
        // the avatarUrl string inside them is optional.
        String avartUrl = getIntent().getExtras().getString("avatarUrl");
        if (avartUrl != null) {
            avart = Uri.parse(avartUrl);
        }
        setAvatar();
    }

    private void setAvatar() {
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(avart);
        // Passing the old controller lets Fresco reuse it instead of building a new drawee
        // hierarchy on every call, such as each setInfo.
        controller.setOldController(mAvatarViewPager.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // The loaded image's width and height go to update so the zoomable view can scale
                // to them; a null imageInfo leaves it unchanged.
                if (imageInfo != null) {
                    mAvatarViewPager.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
        mAvatarViewPager.setController(controller.build());
        mAvatarViewPager.setOnDoubleTapListener(null, this);
    }

    @OnClick({R.id.iv_avatar_back, R.id.iv_avatar_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar_back: // 返回上一层
                finish();
                break;
            case R.id.iv_avatar_setting: // 头像设置
                // 实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow(AvatarSettingActivity.this, itemsOnClick);
                // 显示窗口
                menuWindow.showAtLocation((View) findViewById(R.id.relate_avatar_setting), // 要形成的视图
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    private void startPermissionsActivity() {
        // The permissions screen answers under REQUEST_CODE; onActivityResult finishes this
        // activity when it reports PERMISSIONS_DENIED.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 相册选图和相机拍图的数据回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After finish() the switch still runs, but request code 3 matches no case and falls to
        // default.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    // A cancelled gallery pick returns null data, so data.getData() throws; the
                    // exception is caught and printed, and no crop starts.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case REQUESTCODE_TAKE:// 调用相机拍照
                // Same path the camera was told to write to in itemsOnClick. A cancelled camera
                // wrote nothing there, and no crop is started.
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + imageFileName + ".jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;

            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                // A cancelled crop returns no data and nothing is uploaded.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 350);
        intent.putExtra("outputY", 350);
        // "return-data" true makes the crop return the bitmap inside the result intent under
        // "data", which setPicToView reads, instead of writing it to a file.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // The bitmap under "data" is present because startPhotoZoom asked for return-data.
            Bitmap photo = extras.getParcelable("data");
            new BitmapDrawable(null, photo);
            fileName = imageFileName + ".jpg";
            // Writes the bitmap as "PIC-<timestamp>.jpg" through FileUtil; the returned path is
            // what gets uploaded.
            urlpath = FileUtil.saveFile(this, fileName, photo);
            // 显示进度框
            mProgressDialog = ProgressDialog.show(this, null, "正在上传图片，请稍候...");
            // The dialog can be cancelled by the user; cancelling hides it but does not stop the
            // upload.
            mProgressDialog.setCancelable(true);

            // 组装七牛Token
            Body body = new Body();
            // The upload token is accessKey:signature:encodedPolicy. The policy (scope "avatar"
            // and a deadline from Date.getTime()) is serialized to JSON by Gson and URL-safe
            // Base64 encoded, and the signature is an HMAC-SHA1 over that encoded string, also
            // URL-safe encoded.
            body.setScope("avatar");
            body.setDeadline(new Date().getTime());
            String encodedPutPolicy = UrlSafeBase64.encodeToString(new Gson().toJson(body));
            String signatureString = UrlSafeBase64.getHmacSHA1(encodedPutPolicy, "YOUR_QINIU_SECRET_KEY");
            String uploadToken = "YOUR_QINIU_ACCESS_KEY" + ":" + signatureString + ":" + encodedPutPolicy;
            UpToken.parse(uploadToken);
            UploadManager uploadManager = new UploadManager();
            // The upload key is fileName, "PIC-<timestamp>.jpg", and the callback hands that key
            // to the presenter once the upload succeeded.
            uploadManager.put(urlpath, fileName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // 上传完成回调
                            if (info.isOK()) {
                                mAvatarSettingPresenter.userModifyAvatar(key);
                            } else {
                                // On failure the dialog is closed and a toast shown; the saved
                                // file stays, and a retry needs a new crop.
                                hideProgressDialog();
                                mToastUtil.showText("网络在出小猜,请稍等!");
                            }
                        }
                    }, null);
        }
    }

    /**
     * Valid only after setPicToView has shown the dialog; before that the field is null.
     */
    public void hideProgressDialog() {
        mProgressDialog.dismiss();
    }

    public void setInfo() {
        // When the user or its avatar is null, nothing changes and the current image stays on
        // screen.
        if (mUser != null) {
            if (mUser.getAvatar() != null) {
                avart = Uri.parse(mUser.getAvatar());
                setAvatar();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before super.onDestroy runs.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
