/*
 * Registration screen that gates its two actions on a valid mobile number, requests an SMS code,
 * then submits the number, password and code through a RegisterPresenter. initViews() attaches the
 * presenter, adds a back button and a title to the top bar, and watches the phone field. Each edit
 * of that field recolours the send-code and submit controls and makes them clickable or not. A
 * successful code request starts a 60-second countdown that disables the send-code view and shows
 * the seconds left. Presenter callbacks dismiss the waiting dialog before showing their toast, and
 * onDestroy() cancels the countdown and detaches the presenter.
 */
package com.x.module_ucenter.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.VerifyUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.module_ucenter.presenter.RegisterContract;
import com.x.module_ucenter.presenter.RegisterPresenter;

/**
 * Path under which other modules open this screen through ARouter.
 */
@Route(path = "/ucenter/register")
public class RegisterActivity extends BaseBackActivity implements RegisterContract.View {

    //标头
    @BindView(R2.id.ac_register_topbar)
    TopBarLayout acRegisterTopbar;
    //用户名
    @BindView(R2.id.ac_register_user_name)
    EditText acRegisterUserName;
    //用户验证码
    @BindView(R2.id.ac_register_user_code)
    EditText acRegisterUserCode;
    //发送验证码
    @BindView(R2.id.ac_register_send_code)
    TextView acRegisterSendCode;
    //用户密码
    @BindView(R2.id.ac_register_user_pwd)
    EditText acRegisterUserPwd;
    //确认密码
    @BindView(R2.id.ac_register_user_pwd_sure)
    EditText acRegisterUserPwdSure;
    //确认注册提交
    @BindView(R2.id.ac_register_btn_sure)
    Button acRegisterBtnSure;
    /*发送短信验证码倒计时*/
    CountDownTimer countDownTimer;

    /**
     * Created and attached in initViews(), and used by both click actions.
     */
    RegisterPresenter presenter;

    String deviceId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_register;
    }

    @Override
    protected void initViews() {
        presenter = new RegisterPresenter();
        // Attaching must happen before any click, since both actions call the presenter directly.
        presenter.attachView(this, this);
        //标头点击返回
        acRegisterTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        acRegisterTopbar.setTitle("注册");
        /**获取用户输入*/
        acRegisterUserName.addTextChangedListener(new UserNameTextChangeListener());
    }

    /**
     * Recomputes the state of both action controls from the phone field on every edit, so they are
     * clickable only while the field holds a valid mobile number.
     */
    private class UserNameTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text and an invalid number get the same grey, unclickable state. Only a number
            // that passes VerifyUtils.isMobileNumber after trimming switches both controls to
            // colorPrimary.
            if (s.length() > 0) {
                if (VerifyUtils.isMobileNumber(s.toString().trim())) {
                    acRegisterBtnSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    acRegisterBtnSure.setClickable(true);
                    acRegisterSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    acRegisterSendCode.setClickable(true);
                } else {
                    acRegisterBtnSure.setBackgroundColor(Color.parseColor("#E4E4E4"));
                    acRegisterBtnSure.setClickable(false);
                    acRegisterSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                    acRegisterSendCode.setClickable(false);
                }
            } else {
                acRegisterBtnSure.setBackgroundColor(Color.parseColor("#E4E4E4"));
                acRegisterBtnSure.setClickable(false);
                acRegisterSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                acRegisterSendCode.setClickable(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Send-code checks only the phone number. Submit checks the number, both passwords and the
     * code format, then whether the two passwords are equal.
     */
    @OnClick({R2.id.ac_register_send_code, R2.id.ac_register_btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ac_register_send_code) {
            /**发送验证码*/
            String phone = acRegisterUserName.getText().toString().trim();
            if (VerifyUtils.isMobileNumber(phone)) {
                // The phone number is sent together with the string register, which labels this
                // code request.
                presenter.getCode(phone, "register");
            } else {
                if (!VerifyUtils.isMobileNumber(phone)) {
                    Toast.makeText(this, "请输入正确格式手机号!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.ac_register_btn_sure) {
            String phone = acRegisterUserName.getText().toString().trim();
            String code = acRegisterUserCode.getText().toString().trim();
            String pwd = acRegisterUserPwd.getText().toString().trim();
            String pwdSure = acRegisterUserPwdSure.getText().toString().trim();
            // All four format checks must pass before the passwords are compared. For example, a
            // valid number and code with passwords abc123 and abc124 reach the inner branch and
            // show the mismatch toast.
            if (VerifyUtils.isMobileNumber(phone) && VerifyUtils.isPassword(pwd) &&
                    VerifyUtils.isPassword(pwdSure) && VerifyUtils.isCode(code)) {
                //注册提交
                if (pwd.equals(pwdSure)) {
                    presenter.register(phone, pwd, code,deviceId,"");
                } else {
                    if (!pwd.equals(pwdSure)) {
                        Toast.makeText(this, "密码不一致!!", Toast.LENGTH_SHORT).show();
                    }

                }
            } else {

                // Only the first failing check is reported, in the order number, passwords, code.
                if (!VerifyUtils.isMobileNumber(phone)) {
                    Toast.makeText(this, "请输入正确格式手机号!", Toast.LENGTH_SHORT).show();
                }else if(!VerifyUtils.isPassword(pwd) || !VerifyUtils.isPassword(pwdSure)){
                    Toast.makeText(this, "密码必须是6位以上,并且由字母和数字组成！", Toast.LENGTH_SHORT).show();
                }else if(!VerifyUtils.isCode(code)){
                    Toast.makeText(this, "请输入正确格式验证码!", Toast.LENGTH_SHORT).show();
                }else if(!pwd.equals(pwdSure)){
                    Toast.makeText(this, "密码不一致!!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
    /**
     * 注册成功后处理逻辑
     */
    @Override
    public void registerSuccess() {
        // Every presenter callback here dismisses the waiting dialog first, whether the request
        // succeeded or failed.
        dismissWaitingDialog();
        Toast.makeText(this, "注册成功!", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * 获取验证码成功
     */
    @Override
    public void getCodeSuccess() {
        dismissWaitingDialog();
        Toast.makeText(this, "验证码已发送，请注意查收！", Toast.LENGTH_SHORT).show();
        // 60000 ms in total with 1000 ms ticks gives about sixty updates. The timer is stored so
        // that onDestroy() can cancel it.
        countDownTimer = new CountDownCode(60000, 1000).start();
    }


    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        dismissWaitingDialog();
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }



    /**
     * 发送验证码定时器
     */
    public class CountDownCode extends CountDownTimer {

        public CountDownCode(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the view inactive for the whole countdown. The label
            // shows whole seconds by integer division, so 42300 ms left reads 42s后重发.
            acRegisterSendCode.setEnabled(false);
            acRegisterSendCode.setText((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the view once the countdown ends.
            acRegisterSendCode.setText("发送验证码");
            acRegisterSendCode.setEnabled(true);
        }
    }
    /**
     * 处理各种网络请求的对象解绑
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views of a destroyed activity. Nulling
        // the field lets the guard skip this on a repeated call.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (presenter != null)
            presenter.detachView();
    }

}
