/*
 * Shows the logged-in user's avatar, name and phone, and lets the user change the avatar or save a
 * new name. initViews creates and attaches the presenter, then refreshUserInfo fills the views
 * from SettingUtility. Tapping the header opens a photo or album picker, and the chosen file path
 * goes to presenter.uploadAvager behind a waiting dialog. The save button checks the name and
 * calls presenter.updataName. The presenter answers through the UserInfoContract.View callbacks: a
 * success posts a MessageEvent so other screens can refresh, and a failure dismisses the dialog
 * and shows a toast. onDestroy detaches the presenter.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.manager.LoginManager;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.lib_common.widget.CircleImageView;
import com.x.lib_common.widget.ClearEditText;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.module_ucenter.presenter.UserInfoContract;
import com.x.module_ucenter.presenter.UserInfoPresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ucenter/userInfo")
public class UserInfoActivity extends BaseBackActivity implements UserInfoContract.View {
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R2.id.ac_user_info_topbar)
    TopBarLayout acUserInfoTopbar;
    @BindView(R2.id.ac_user_info_avatar)
    CircleImageView acUserInfoAvatar;
    @BindView(R2.id.ac_user_info_header)
    LinearLayout acUserInfoHeader;
    @BindView(R2.id.ac_user_info_name)
    ClearEditText acUserInfoName;
    @BindView(R2.id.ac_user_info_phone)
    EditText acUserInfoPhone;
    @BindView(R2.id.ac_user_info_btn)
    Button acUserInfoBtn;

    /**
     * Set only in initViews and detached in onDestroy, so it stays null until initViews has run.
     */
    UserInfoPresenter presenter;
    /**
     * Holds the last trimmed name sent from the save button; only onViewClicked writes it.
     */
    String name;

    @Override
    protected void initViews() {
        presenter = new UserInfoPresenter();
        // Attaching here, before refreshUserInfo and before any click can reach the presenter,
        // lets its results come back through this activity's contract callbacks.
        presenter.attachView(this, this);
        acUserInfoTopbar.setTitle("个人信息");
        acUserInfoTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after the views are bound, so the avatar and text fields can be filled right away.
        refreshUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_user_info;
    }


    /**
     * Action sheet with two items: position 0 is the camera and position 1 is the album, matching
     * their order in setDestructive. Cancel only closes the sheet.
     */
    public void showFileDialog() {
        new AlertView.Builder().setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setTitle("头像")
                .setMessage(null)
                .setCancelText("取消")
                .setDestructive("拍照", "相册")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        ((AlertView) o).dismiss();
                        if (position == 0) {
                            Album.camera(UserInfoActivity.this)
                                    .image()
                                    .onResult(new Action<String>() {
                                        @Override public void onAction(@NonNull String result) {
                                            // The upload's answer (success or failure)
                                            // dismisses this waiting dialog.
                                            showWaitingDialog();
                                            // The camera result is a single file path, which is
                                            // uploaded as it is.
                                            presenter.uploadAvager(result);
                                        }
                                    })
                                    .onCancel(new Action<String>() {
                                        @Override
                                        public void onAction(@NonNull String result) {
                                        }
                                    })
                                    .start();
                        } else if (position == 1) {
                            // The album allows several picks, shows a camera tile and uses a grid
                            // of 3 columns, but only the first picked file is uploaded.
                            Album.image(UserInfoActivity.this)
                                    .multipleChoice()
                                    .camera(true)
                                    .columnCount(3)
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                            // An empty selection starts neither the waiting dialog
                                            // nor an upload.
                                            if (null != result && result.size() > 0) {
                                                showWaitingDialog();
                                                // For example, if three images are picked, only the
                                                // path of result.get(0) is sent.
                                                presenter.uploadAvager(result.get(0).getPath());
                                            }
                                        }
                                    })
                                    .onCancel(new Action<String>() {
                                        @Override
                                        public void onAction(@NonNull String result) {
                                        }
                                    })
                                    .start();
                        }
                    }
                })
                .build()
                .show();
    }


    @Override
    public void uploadAvagerSuccess() {
        dismissWaitingDialog();
        // Other screens hear the change through EventBus; refreshUserInfo then reads the photo
        // from SettingUtility again, so the avatar shows whatever the settings now hold.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_USER_INFO_CHANGE_SUCCESS));
        //输入框回显
        refreshUserInfo();

    }

    @Override
    public void updataNameSuccess() {

        // No waiting dialog is shown for a name update, so none is dismissed here. The fields
        // already show the typed values, so they are not reloaded.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_USER_INFO_CHANGE_SUCCESS));
        Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showFailsMsg(String message) {
        // Both failure callbacks close the waiting dialog that may be open from an upload. The ""
        // + concatenation turns a null message into the text "null".
        dismissWaitingDialog();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String message) {
        dismissWaitingDialog();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * When logged in, this loads the avatar and fills the name and phone fields. When logged out,
     * it only resets the avatar to the default icon and leaves the text fields as they are.
     */
    private void refreshUserInfo() {
        if (LoginManager.getInstance().isLogin()) {
            String photo = SettingUtility.getPhoto();
            // The default header icon is shown while loading and also when the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_header)
                    .error(R.mipmap.icon_header)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // "" + photo passes the text "null" instead of a null reference when no photo is
            // stored. A second request for the same address is used as the thumbnail.
            Glide.with(this).load("" + photo).apply(options).thumbnail(Glide.with(this).load("" + photo)).into(acUserInfoAvatar);
            //输入框回显
            if (TextUtils.isEmpty(SettingUtility.getUserName())) {
                acUserInfoName.setText("" + SettingUtility.getLoginName());
            } else {
                acUserInfoName.setText("" + SettingUtility.getUserName());
            }
            acUserInfoPhone.setText("" + SettingUtility.getPhone());
        } else {
            acUserInfoAvatar.setImageResource(R.mipmap.icon_header);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never set the presenter.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @OnClick({R2.id.ac_user_info_header, R2.id.ac_user_info_btn})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids, but the check at run time compares against R ids. In a
        // library module those are not compile-time constants, so an if chain is used instead of a
        // switch.
        int id = view.getId();
        if (id == R.id.ac_user_info_header) {
            showFileDialog();
        } else if (id == R.id.ac_user_info_btn) {
            // Trimming makes a name of only spaces empty, so it is rejected below with a toast.
            name = acUserInfoName.getText().toString().trim();
            String phone = acUserInfoPhone.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The phone is sent trimmed but is not checked here.
            presenter.updataName(name, phone);
        }
    }

}
