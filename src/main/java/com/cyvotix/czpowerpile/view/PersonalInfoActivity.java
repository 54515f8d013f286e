/*
 * Shows and edits the user's profile: avatar, phone, nickname and id. initView registers with
 * EventBus and reads the user_info extra. initData prepares a takephoto cache folder and the
 * TakePhoto option and compression settings, then asks the presenter for user info and account
 * status. An avatar change goes either through the Album camera with Luban compression or through
 * the TakePhoto gallery-crop flow, and both end in mPresenter.uploadAvatar. Phone and nickname
 * edits keep the entered text in pendingPhone or pendingNickname until handleMessage applies or
 * drops it by message code, updating userInfo and posting a UserInfoChangedEvent.
 */
package com.cyvotix.czpowerpile.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartevex.net.sdk.util.FileUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.event.UserInfoEvents;
import com.cyvotix.czpowerpile.util.DialogHelper;
import com.cyvotix.czpowerpile.util.EditTextUtils;
import com.cyvotix.czpowerpile.util.ImageLoader;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.presenter.PersonalInfoPresenter;
import com.cyvotix.czpowerpile.ui.dialog.CommonEditDialog;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.UserProfileView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalInfoActivity extends BaseActivity<UserProfileView, PersonalInfoPresenter>
        implements TakePhoto.TakeResultListener, InvokeListener, UserProfileView {

    /**
     * Removes a temp image if it is a regular file; any exception is swallowed, so a failed delete
     * never stops the caller.
     */
    private static void deleteFileIfExists(File file) {
        try {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {


        // Paired with unregister in onDestroy; without this registration, onLoadUserInfoFinish
        // never receives UserInfoLoadedEvent.
        EventBus.getDefault().register(this);
        // userInfo is replaced later whenever showUserInfo or onLoadUserInfoFinish runs.
        userInfo = getIntent().getParcelableExtra("user_info");
        setTitleCenterText(getString(R.string.ge_ren_zi_liao));

    }


    @Override
    public void initData() {


        // The gallery crop output and the camera temp file are both created in this folder, so it
        // must exist before updateAvatar runs.
        cacheDir = new File(getCacheDir() + File.separator + "takephoto");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        /** 初始化 TakePhoto 配置信息*/
        TakePhotoOptions.Builder takeOptionsBuilder = new TakePhotoOptions.Builder();
        // These options are kept in a field and handed to TakePhoto through setTakePhotoOptions
        // each time an avatar choice is made.
        takeOptionsBuilder.options.correctImage = true;
        takeOptionsBuilder.options.withOwnGallery = false;
        takePhotoOptions = takeOptionsBuilder.options;

        CompressConfig.Builder compressConfigBuilder = new CompressConfig.Builder();
        // maxSize is in bytes: 50 * 1024 = 51200, so gallery picks are compressed toward about 50
        // KB before takeSuccess receives them.
        compressConfigBuilder.config.maxSize = 50 * 1024;
        compressConfig = compressConfigBuilder.config;

        /** 获取个人信息 */
        mPresenter.getUserInfo();
        mPresenter.queryAccountStatus();
    }


    @Override
    public void onDestroy() {
        // Unregistering before super stops EventBus from delivering events to an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a square crop (aspect 1:1, TakePhoto's own cropper) and shows a two-item dialog.
     * Index 0 shoots with the Album camera and compresses with Luban; index 1 picks from the
     * gallery through TakePhoto with that crop. Either way, a file reaches
     * mPresenter.uploadAvatar.
     */
    @OnClick(R.id.personal_info_ll_avatar)
    public void updateAvatar() {


        CropOptions.Builder builder = new CropOptions.Builder();
        builder.options.aspectX = 1;
        builder.options.aspectY = 1;
        builder.options.withOwnCrop = true;

        // Only the gallery branch uses these crop options; the camera result is uploaded without a
        // crop.
        final CropOptions options = builder.options;


        new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(new String[]{getString(R.string.pai_zhao), getString(R.string.xuan_ze_tu_pian)}, 0, (dialog, i) -> {
                    dialog.dismiss();

                    /** 设置 TakePhoto 配置信息*/
                    getTakePhoto().setTakePhotoOptions(takePhotoOptions);


                    if (i == 0) {

                        File avatar_temporary_file = new File(cacheDir, UUID.randomUUID().toString() + ".jpg");
                        if (!avatar_temporary_file.exists()) {
                            try {
                                avatar_temporary_file.createNewFile();
                            } catch (IOException ignored) {

                            }
                        }

                        // Album returns the captured image path as a String. Luban compresses it
                        // on the io scheduler with a 100 KB cap and gear 4, and the result is
                        // observed on the main thread, so the presenter is called from the UI
                        // thread.
                        Album.camera(PersonalInfoActivity.this)
                                .image() // Image capture.
                                .onResult(new Action<String>() {
                                    @Override
                                    public void onAction(@NonNull String result) {
                                        // 压缩拍摄的图片后上传头像
                                        Observable<File> observable = Luban.compress(mActivity, new File(result))
                                                .setMaxSize(100)
                                                .putGear(4)
                                                .asObservable()
                                                .subscribeOn(Schedulers.io());
                                        Scheduler observeScheduler = AndroidSchedulers.mainThread();
                                        observable.observeOn(observeScheduler)
                                                .subscribe(
                                                        new Action1<File>() {
                                                            @Override
                                                            public final void call(File file) {
                                                                /* success */

                                                                file.length();
                                                                AppConfig.isDebuggable();
                                                                // Only the compressed copy is uploaded; the camera's
                                                                // own file is not deleted here.
                                                                mPresenter.uploadAvatar(file);
                                                            }
                                                        },
                                                        new Action1<Throwable>() {
                                                            // Any compression error ends here with a failure
                                                            // toast, and no upload is attempted.
                                                            @Override
                                                            public final void call(Throwable throwable) {


                                                                AppConfig.isDebuggable();
                                                            /* failed */
                                                                showErrorToast(getString(R.string.xiu_gai_shi_bai));
                                                            }
                                                        });
                                    }
                                })
                                .onCancel(new Action<String>() {
                                    // Cancelling the camera does nothing besides the debug check,
                                    // so the profile stays as it was.
                                    @Override
                                    public void onAction(@NonNull String result) {


                                        AppConfig.isDebuggable();

                                    }
                                }) .start();

                    } else {
                        // Compression is enabled before the pick so that takeSuccess gets a
                        // compressPath. The output Uri is another UUID-named file in cacheDir,
                        // which TakePhoto writes the crop into.
                        getTakePhoto().onEnableCompress(compressConfig);
                        getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(new File(cacheDir, UUID.randomUUID() + ".jpg")), options);
                    }
                })
                .setCancelable(true)
                .show();


    }

    /**
     * 暂存文件夹的路径
     */
    private File cacheDir;
    /**
     * Created lazily by getTakePhoto, so always reach it through that method.
     */
    private TakePhoto takePhoto;

    /**
     * TakePhoto 所需参数
     */
    private InvokeParam takePhotoInvokeParam;
    /**
     * Both are built in initData; updateAvatar relies on initData having run first, or they are
     * null.
     */
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler so each TakePhoto call first passes
     * through invoke() for a permission check. This activity serves as both the context and the
     * TakeResultListener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /* @Override TakePhoto */

    @Override
    public void takeSuccess(TResult result) {

        // originalPath is the picked and cropped image; compressPath is its copy compressed with
        // compressConfig.
        File originalFile = new File(result.image.originalPath);

        File compressedFile = new File(result.image.compressPath);

        // The new file keeps the original's suffix and falls back to jpg when getFileSuffixName
        // returns empty. It lives in takephoto_cache, a different folder from cacheDir.
        File finalFile = new File(getCacheDir().getAbsolutePath() + "/takephoto_cache/" + UUID.randomUUID() + "." + (TextUtils.isEmpty(FileUtils.getFileSuffixName(originalFile)) ? "jpg" : FileUtils.getFileSuffixName(originalFile)));
        // Copy first, delete after: reversing these steps would remove the image before it is
        // saved.
        FileUtils.copyFile(compressedFile, finalFile);

        deleteFileIfExists(compressedFile);
        deleteFileIfExists(originalFile);

        compressedFile.getAbsolutePath();
        AppConfig.isDebuggable();
        finalFile.length();
        AppConfig.isDebuggable();

        // finalFile is the only copy left after the deletes, and it is the one uploaded.
        mPresenter.uploadAvatar(finalFile);
    }

    /* @Override TakePhoto */

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // Checks the permissions needed by invokeParam.method. On WAIT, the param is kept in
        // takePhotoInvokeParam so onRequestPermissionsResult can hand it back once the user
        // answers; any other result is returned unchanged.
        PermissionManager.TPermissionType permission_result =
                PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method);

        if (PermissionManager.TPermissionType.WAIT.equals(permission_result)) {
            this.takePhotoInvokeParam = invokeParam;
        }

        return permission_result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its in-progress capture state in the same bundle before the base
        // class saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see every activity result; it turns a gallery or crop result into
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant outcome, together with the stored takePhotoInvokeParam, back to
        // TakePhoto so the waiting call can resume or be dropped.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                        grantResults),
                this.takePhotoInvokeParam, this);
    }

    /**
     * Runs on the main thread because showUserInfo touches views; the event's userInfo replaces
     * the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUserInfoFinish(UserInfoEvents.UserInfoLoadedEvent event) {

        userInfo = event.userInfo;
        showUserInfo(userInfo);
    }

    @Override
    public void onLeftImageClick(View v) {
        onBackPressed();
    }

    /**
     * Opens the phone dialog only when getUserNameText is empty, that is, when no phone is shown;
     * otherwise the click does nothing. An accepted value waits in pendingPhone until
     * handleMessage case 5 or 6.
     */
    @OnClick(R.id.personal_info_ll_update_phone)
    void updatePhone() {

        if (!TextUtils.isEmpty(getUserNameText())) {


            return;
        }

        /**弹出对话框 修改邮箱*/
        final CommonEditDialog dialog = DialogHelper.createEditDialog(mActivity, getString(R.string.phone_number));

        // Always empty at this point, since a non-empty value returned above.
        dialog.setEditContent(getUserNameText());
        dialog.setPositiveButtonListener(ResourceUtils.getString(R.string.dialog_common_edit_determine), v -> {

            pendingPhone = dialog.getEditContent();

            // Checks run in order: empty, then InputValidator.isValidPhone, then a 50-character
            // cap. The first failure shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(pendingPhone)) {

                showErrorToast(ResourceUtils.getString(R.string.you_xiang_bu_neng_wei_kong));
                return;
            }
            if (!InputValidator.isValidPhone(pendingPhone)) {
                showErrorToast(ResourceUtils.getString(R.string.zheng_que_de_you_xiang_ge_shi));

                return;
            }

            if (pendingPhone.length() > 50) {

                showErrorToast(getString(R.string.shu_ru_guo_chang));
                return;
            }

            // The dialog closes only after every check has passed.
            dialog.dismiss();
            mPresenter.updatePhone(dialog.getEditContent());


        }).setNegativeButtonListener(ResourceUtils.getString(R.string.cancel), v -> dialog.dismiss());

        dialog.show();


    }

    /**
     * Prefills the dialog with the shown nickname unless it is empty or equals the wei_she_zhi
     * string. It then requires a non-empty value of at most 15 characters: a 16-character entry
     * gets a toast and the dialog stays open.
     */
    @OnClick(R.id.personal_info_ll_update_nickname)
    void updateNickname() {

        /** 弹出对话框 修改昵称 */

        final CommonEditDialog dialog = DialogHelper.createEditDialog(mActivity, getString(R.string.she_zhi_ni_cheng));


        String content = EditTextUtils.getText(mTvNickname);
        dialog.setEditContent(TextUtils.isEmpty(content) || content.equals(getString(R.string.wei_she_zhi)) ? "" : content);


        dialog.setPositiveButtonListener(ResourceUtils.getString(R.string.dialog_common_edit_determine), v -> {

            pendingNickname = dialog.getEditContent();

            if (TextUtils.isEmpty(pendingNickname)) {

                showErrorToast(getString(R.string.nei_rong_wei_kong));
                return;
            }
            if (pendingNickname.length() > 15) {
                showErrorToast(getString(R.string.shu_ru_guo_chang));
                return;
            }

            dialog.dismiss();
            mPresenter.updateNickname(dialog.getEditContent());


        }).setNegativeButtonListener(ResourceUtils.getString(R.string.cancel), v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Values sent to the presenter but not yet confirmed; handleMessage copies them into the views
     * and userInfo, or sets them to null.
     */
    private String pendingNickname;
    private String pendingPhone;

    /**
     * Returns the shown phone text, or an empty string when the view is empty or holds the
     * wei_she_zhi string.
     */
    private String getUserNameText() {

        String str = EditTextUtils.getText(mTvUserName);

        return (TextUtils.isEmpty(str) || str.equals(getString(R.string.wei_she_zhi))) ? "" : str;
    }

    /**
     * Set only once a nickname change is applied; onBackPressed uses it to choose RESULT_OK with
     * the updated userInfo.
     */
    private boolean nicknameUpdated;

    /**
     * Codes 6 and 4 close the loading dialog, clear pendingPhone or pendingNickname and show an
     * error toast. Codes 5 and 3 apply the pending value to the view and userInfo, then post
     * UserInfoChangedEvent. Any other code only reaches super.handleMessage.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 6: {
                closeLoadingDialog();
                pendingPhone = null;

                // msg.obj is used as the error text, so this case expects a non-null obj.
                showErrorToast(msg.obj.toString());
                break;
            }

            case 5: {

                closeLoadingDialog();

                showSuccessToast(ResourceUtils.getString(R.string.xiu_gai_guo_chang));
                // The raw pendingPhone is shown here, while showUserInfo formats tel through
                // EditTextUtils.formatPhone.
                mTvUserName.setText(pendingPhone);
                // userInfo must be non-null here; it comes from the intent extra, showUserInfo or
                // onLoadUserInfoFinish.
                userInfo.tel = pendingPhone;
                UserInfoEvents.UserInfoChangedEvent carrier = new UserInfoEvents.UserInfoChangedEvent();
                carrier.userInfo = userInfo;
                EventBus.getDefault().post(carrier);
                break;
            }

            case 4: {
                closeLoadingDialog();

                pendingNickname = null;

                showErrorToast(getString(R.string.xiu_gai_shi_bai));
                break;
            }

            case 3: {
                closeLoadingDialog();

                showSuccessToast(getString(R.string.xiu_gai_ni_cheng_cheng_gong));

                mTvNickname.setText(pendingNickname);
                userInfo.nickName = pendingNickname;
                // Only the nickname case sets this flag, so a phone change on its own still ends
                // with RESULT_CANCELED.
                nicknameUpdated = true;
                UserInfoEvents.UserInfoChangedEvent carrier = new UserInfoEvents.UserInfoChangedEvent();
                carrier.userInfo = userInfo;
                EventBus.getDefault().post(carrier);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The result is set before finishing so the caller receives it: userInfo under the
        // UserInfoBean key with RESULT_OK after a nickname change, otherwise RESULT_CANCELED.
        if (nicknameUpdated) {
            Intent intent = new Intent();
            intent.putExtra("UserInfoBean", userInfo);
            setResult(Activity.RESULT_OK, intent);
            finishThis();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finishThis();
        }
        super.onBackPressed();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        // userInfo is replaced even by null; in that case the views keep their current content.
        userInfo = userInfoBean;

        if (userInfo == null) {
            return;
        }

        ImageLoader.loadAvatar(this, userInfo.headimag, mIvAvatar);
        // Phone and nickname views are left untouched when the bean's value is empty, so the
        // layout's existing text stays.
        if (!TextUtils.isEmpty(userInfo.tel)) {

            mTvUserName.setText(EditTextUtils.formatPhone(userInfo.tel));
        }
        mTvId.setText(String.valueOf(userInfo.id));
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            mTvNickname.setText(userInfo.nickName);
        }
    }

    @Override
    public void onLoggedOut() {

        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishThis();
    }

    @Override
    public void showAccountStatus(Integer code) {
        // Only codes 0 and 1 open CancelLogoutActivity, with the code passed as logout_status; any
        // other code keeps the user here.
        if(code==1||code==0){
            Intent intent=new Intent(PersonalInfoActivity.this, CancelLogoutActivity.class);
            intent.putExtra("logout_status",code);
            startActivity(intent);
        }

    }

    @Override
    public void onAvatarUploadStart() {

        AppConfig.isDebuggable();
    }

    @Override
    public void onAvatarUploadEnd() {

        AppConfig.isDebuggable();
    }

    /**
     * These views are filled by PersonalInfoActivity_ViewBinding and are null before binding and
     * after unbind.
     */
    @BindView(R.id.personal_info_iv_avatar)
    ImageView mIvAvatar;


    @BindView(R.id.personal_info_tv_id)
    TextView mTvId;



    @BindView(R.id.personal_info_tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.personal_info_tv_nickname)
    TextView mTvNickname;
    /**
     * 保存个人信息
     */
    private UserInfoBean userInfo;
}
