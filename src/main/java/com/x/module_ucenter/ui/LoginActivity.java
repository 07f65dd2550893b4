/*
 * Login screen that checks the typed user name and password, then hands them with a device id to a
 * LoginPresenter and reacts to the presenter's callbacks. initViews() creates and attaches the
 * presenter, reads the device id and pre-fills both inputs from SettingUtility. onViewClicked()
 * tells taps apart by view id and either navigates by ARouter path or starts the login request. On
 * success the typed credentials are saved, a CODE_LOGIN_SUCCESS event is posted on the EventBus
 * and the screen closes. onDestroy() detaches the presenter that initViews() attached.
 */
package com.x.module_ucenter.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.model.entity.MessageEvent;
import com.x.lib_common.utils.VerifyUtils;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.module_ucenter.presenter.LoginContract;
import com.x.module_ucenter.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Path under which other modules open this screen through ARouter, with no direct class reference.
 */
@Route(path = "/ucenter/login")
public class LoginActivity extends BaseBackActivity implements LoginContract.View {
    /*返回*/
    @BindView(R2.id.ac_login_back)
    ImageView acLoginBack;
    /*注册*/
    @BindView(R2.id.ac_login_register)
    TextView acLoginRegister;
    /*用户名*/
    @BindView(R2.id.ac_login_user_name)
    EditText acLoginUserName;
    /*用户密码*/
    @BindView(R2.id.ac_login_user_pw)
    EditText acLoginUserPw;
    /*忘记密码*/
    @BindView(R2.id.ac_login_forget_pwd)
    TextView acLoginForgetPwd;
    /*登录按钮*/
    @BindView(R2.id.ac_login_bt_login)
    Button acLoginBtLogin;
    /*微信*/
    @BindView(R2.id.ac_login_wechat)
    ImageView acLoginWechat;
    /*QQ*/
    @BindView(R2.id.ac_login_qq)
    ImageView acLoginQq;
    /*日志标签*/
    private static final String TAG = "LoginActivity";
    /*登录用户名*/
    String strUserName;
    /*登录密码*/
    String strUserPwd;
    /*用户登录请求存参*/
    String appDeviceCode = "";

    /*定义处理登录逻辑类*/
    LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_login;
    }

    @Override
    protected void initViews() {
        // The presenter must be created and attached here, before any click, because the login
        // button calls it directly.
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
        //获取设备唯一标识
        appDeviceCode = SettingUtility.getDeviceId();
        //设置历史登录账号密码信息
        String loginName = SettingUtility.getLoginName();
        String userPwd = SettingUtility.getUserPwd();
        // Pre-fills the name and password that loginSuccess() last saved, so the user need not
        // retype them.
        acLoginUserName.setText(loginName + "");
        acLoginUserPw.setText(userPwd + "");
    }


    @OnClick({R2.id.ac_login_back, R2.id.ac_login_register, R2.id.ac_login_forget_pwd, R2.id.ac_login_bt_login, R2.id.ac_login_qq, R2.id.ac_login_wechat})
    public void onViewClicked(View view) {
        // Taps from every view listed in @OnClick arrive here, and the view id decides which
        // action runs.
        int id = view.getId();
        if (id == R.id.ac_login_back) {
            finish();
        } else if (id == R.id.ac_login_register) {
            // Navigation is by path string, so it works only while this path matches a @Route
            // declared in the target module.
            ARouter.getInstance().build("/interaction/register").navigation();
        } else if (id == R.id.ac_login_forget_pwd) {
            ARouter.getInstance().build("/ucenter/forgetpwd").navigation();
        } else if (id == R.id.ac_login_bt_login) {
            // Trimmed values are kept in fields because loginSuccess() later saves exactly these
            // strings, not whatever the inputs hold by then.
            strUserName = acLoginUserName.getText().toString().trim();
            strUserPwd = acLoginUserPw.getText().toString().trim();
            // The name only has to be non-empty, while the password must pass
            // VerifyUtils.isPassword. If both fail, only the empty-name toast appears, because
            // that check comes first.
            if (!TextUtils.isEmpty(strUserName) && VerifyUtils.isPassword(strUserPwd)) {
                presenter.login(strUserName, strUserPwd, appDeviceCode);
            } else {
                if (TextUtils.isEmpty(strUserName)) {
                    Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
                } else if (!VerifyUtils.isPassword(strUserPwd)) {
                    Toast.makeText(this, "密码必须是6位以上,并且由字母和数字组成！", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (id == R.id.ac_login_qq) {
        } else if (id == R.id.ac_login_wechat) {
        }
    }

    /**
     * @param errMsg 错误描述
     *               请求成功但是逻辑判断不通过
     */
    @Override
    public void showFailsMsg(String errMsg) {
        // Shows the presenter's message for a request that completed but was refused.
        Toast.makeText(this, errMsg + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * @param errCode 错误码
     * @param errMsg  错误描述
     *                处理登录得到的错误结果
     */
    @Override
    public void showErrorMsg(int errCode, String errMsg) {
        Toast.makeText(this, errMsg + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        // Saves the credentials captured at click time so that initViews() can pre-fill them next
        // time.
        SettingUtility.setLoginName(strUserName);
        SettingUtility.setUserPwd(strUserPwd);
        // Opens the report screen, posts CODE_LOGIN_SUCCESS so that EventBus subscribers can
        // react, then closes this screen.
        ARouter.getInstance().build("/interaction/report").navigation();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_LOGIN_SUCCESS));
        Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 第三方登录成功好的用户信息
     */
    @Override
    public void getUserInfoByThirdpartySuccess() {
        // Third-party path: it posts the same event and closes the screen like loginSuccess(), but
        // it saves no credentials and opens no report screen.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_LOGIN_SUCCESS));
        Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * @param thirdpartyOpenId   第三方标识
     * @param thirdpartyNickName 第三方昵称
     * @param thirdpartyUserName 第三方用户名
     * @param thirdpartyToken    用户token
     */
    @Override
    public void toBindingThirdparty(String thirdpartyOpenId, String thirdpartyNickName, String thirdpartyUserName, String thirdpartyToken) {

    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理各种网络请求的对象解绑
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the period before initViews() has created the presenter.
        if (presenter != null)
            presenter.detachView();
    }
}
