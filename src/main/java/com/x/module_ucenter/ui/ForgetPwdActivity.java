/*
 * Lets a user reset a password by phone number: the user enters the number, requests a code for
 * it, then submits the code and the new password twice. A TextWatcher on the number field enables
 * or greys out the send-code text and the submit button as the number becomes valid or invalid.
 * onViewClicked handles both clicks, checks input with VerifyUtils, and calls ForgetPwdPresenter,
 * which answers through getCodeSuccess, updataPwdSuccess, showErrorMsg and showFailsMsg. A
 * successful code request starts a 60-second CountDownCode that keeps the send-code view disabled;
 * onDestroy cancels that timer and detaches the presenter.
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
import com.x.module_ucenter.presenter.ForgetPwdContract;
import com.x.module_ucenter.presenter.ForgetPwdPresenter;

@Route(path = "/ucenter/forgetpwd")
public class ForgetPwdActivity extends BaseBackActivity implements ForgetPwdContract.View{

    @BindView(R2.id.ac_forget_pwd_topbar)
    TopBarLayout acForgetPwdTopbar;
    @BindView(R2.id.ac_forget_pwd_user_name)
    EditText acForgetPwdUserName;
    @BindView(R2.id.ac_forget_pwd_user_code)
    EditText acForgetPwdUserCode;
    @BindView(R2.id.ac_forget_pwd_send_code)
    TextView acForgetPwdSendCode;
    @BindView(R2.id.ac_forget_pwd_user_pwd)
    EditText acForgetPwdUserPwd;
    @BindView(R2.id.ac_forget_pwd_user_pwd_sure)
    EditText acForgetPwdUserPwdSure;
    @BindView(R2.id.ac_forget_pwd_btn_sure)
    Button acForgetPwdBtnSure;

    /**
     * Created and attached in initViews and detached in onDestroy; null before initViews.
     */
    ForgetPwdPresenter presenter;
    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null until the first
     * successful code request.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        presenter = new ForgetPwdPresenter();
        presenter.attachView(this,this);
        acForgetPwdTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        acForgetPwdTopbar.setTitle("忘记密码");
        // This watcher is the only code that toggles clickability. Until the user types, both
        // views keep whatever state the layout gives them.
        acForgetPwdUserName.addTextChangedListener(new UserNameTextChangeListener());
    }


    /**
     * Runs on every edit of the number field and recomputes both views' state from the current
     * text alone.
     */
    private class UserNameTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty number and an invalid number lead to the same disabled colors and
            // clickability. Only text that passes isMobileNumber after trimming enables both
            // views, so surrounding spaces don't block it.
            if(s.length() > 0){
                if(VerifyUtils.isMobileNumber(s.toString().trim())){
                    acForgetPwdBtnSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    acForgetPwdBtnSure.setClickable(true);
                    acForgetPwdSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // This restores only clickability. While a countdown is running, onTick keeps
                    // calling setEnabled(false), so the send-code view still ignores clicks.
                    acForgetPwdSendCode.setClickable(true);
                }else{
                    acForgetPwdBtnSure.setBackgroundColor(Color.parseColor("#E4E4E4"));
                    acForgetPwdBtnSure.setClickable(false);
                    acForgetPwdSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                    acForgetPwdSendCode.setClickable(false);
                }
            }else{
                acForgetPwdBtnSure.setBackgroundColor(Color.parseColor("#E4E4E4"));
                acForgetPwdBtnSure.setClickable(false);
                acForgetPwdSendCode.setTextColor(Color.parseColor("#7e7e7e"));
                acForgetPwdSendCode.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    @OnClick({R2.id.ac_forget_pwd_send_code, R2.id.ac_forget_pwd_btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        // R.id values are not compile-time constants in a library module, so no switch here
        if (id == R.id.ac_forget_pwd_send_code) {
            String mobile = acForgetPwdUserName.getText().toString().trim();
            // A valid number shows the dialog and requests a code with the fixed type string
            // "findBackPwd". Anything else only shows a format message.
            if(VerifyUtils.isMobileNumber(mobile)){
                showWaitingDialog();
                presenter.getCode(mobile,"findBackPwd");
            }else if(!VerifyUtils.isMobileNumber(mobile)){
                Toast.makeText(this,"请输入正确格式手机号!",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.ac_forget_pwd_btn_sure) {
            String usermobile = acForgetPwdUserName.getText().toString().trim();
            String pwdCode = acForgetPwdUserCode.getText().toString().trim();
            String pwd = acForgetPwdUserPwd.getText().toString().trim();
            String pwdSure = acForgetPwdUserPwdSure.getText().toString().trim();
            // All five checks must pass: a valid number, both passwords accepted by isPassword, a
            // code accepted by isCode, and equal passwords. The passwords are compared after
            // trimming, so surrounding spaces are ignored.
            if(VerifyUtils.isMobileNumber(usermobile)&&VerifyUtils.isPassword(pwd)&&VerifyUtils.isPassword(pwdSure)&&VerifyUtils.isCode(pwdCode)&&pwd.equals(pwdSure)){
                showWaitingDialog();
                presenter.forgetPwd(usermobile,pwd,pwdCode);
            }else{
                // Only the first failing rule is reported, in the order number, password format,
                // code, mismatch. For example, when everything else passes but the two passwords
                // differ, only the last branch fires.
                if(!VerifyUtils.isMobileNumber(usermobile)){
                    Toast.makeText(this,"请输入正确格式手机号!",Toast.LENGTH_SHORT).show();
                }else if(!VerifyUtils.isPassword(pwd) || !VerifyUtils.isPassword(pwdSure)){
                    Toast.makeText(this,"密码必须是6位以上,并且由字母和数字组成!",Toast.LENGTH_SHORT).show();
                }else if(!VerifyUtils.isCode(pwdCode)){
                    Toast.makeText(this,"请输入正确格式验证码!",Toast.LENGTH_SHORT).show();
                }else if(!pwd.equals(pwdSure)){
                    Toast.makeText(this,"密码不一致!!",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getCodeSuccess() {
        dismissWaitingDialog();
        Toast.makeText(this,"验证码已发送，请注意查收！",Toast.LENGTH_SHORT).show();
        // Runs for 60000 ms with a tick every 1000 ms. The remaining time is divided by 1000 with
        // truncation, so 59400 ms left displays as 59.
        countDownTimer = new CountDownCode(60000,1000).start();
    }

    @Override
    public void updataPwdSuccess() {
        // Shows the success message and closes the screen.
        Toast.makeText(this,"修改密码成功!",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // The dialog is dismissed first. Appending "" prints a null message as "null" rather than
        // passing null to the Toast.
        dismissWaitingDialog();
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailsMsg(String msg) {
        dismissWaitingDialog();
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed screen; the
        // field is then cleared.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(presenter != null){
            presenter.detachView();
        }
    }
    /**
     * Declared as an inner class so its callbacks can reach the activity's send-code view
     * directly.
     */
    public class CountDownCode extends CountDownTimer{

        public CountDownCode(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view is disabled on every tick, not just once, so it stays disabled for the
            // whole countdown even if the text watcher changes its clickability meanwhile.
            acForgetPwdSendCode.setEnabled(false);
            acForgetPwdSendCode.setText(millisUntilFinished/1000+"s后重发");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the view, so a new code can be requested after the
            // 60 seconds.
            acForgetPwdSendCode.setText("发送验证码");
            acForgetPwdSendCode.setEnabled(true);
        }
    }

}
