/*
 * Shows a registration form and checks its fields in a fixed order when the confirm button is
 * clicked. The collected values go to a RegisterPresenter created in initViews. The presenter
 * answers through the view methods: showFailsMsg and showErrorMsg toast the message, and
 * showRegister toasts success and closes the screen. The first failing check toasts its rule and
 * returns, so each click shows at most one message and sends nothing unless every check passes.
 * Analytics page tracking is paired across onResume and onPause, and onDestroy detaches the
 * presenter.
 */
package com.lorvirex.module_interaction.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.lorvirex.module_interaction.presenter.RegisterContract;
import com.lorvirex.module_interaction.presenter.RegisterPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.VerifyUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/interaction/register")
public class RegisterActivity extends BaseBackActivity implements RegisterContract.View {


    @BindView(R2.id.ac_register_user_topbar)
    TopBarLayout acRegisterUserTopbar;
    @BindView(R2.id.ac_register_user_name)
    EditText acRegisterUserName;
    @BindView(R2.id.ac_register_user_pwd)
    EditText acRegisterUserPwd;
    @BindView(R2.id.ac_register_user_pwd_sure)
    EditText acRegisterUserPwdSure;
    @BindView(R2.id.ac_register_phone)
    EditText acRegisterPhone;
    @BindView(R2.id.ac_register_email)
    EditText acRegisterEmail;
    @BindView(R2.id.ac_register_name)
    EditText acRegisterName;
    @BindView(R2.id.ac_register_address)
    EditText acRegisterAddress;
    @BindView(R2.id.ac_register_user_protocol)
    TextView acRegisterUserProtocol;
    @BindView(R2.id.ac_register_btn_sure)
    Button acRegisterBtnSure;

    /**
     * Assigned only in initViews, so it stays null until that runs. onDestroy guards against that
     * case.
     */
    RegisterPresenter presenter;

    @Override
    protected void initViews() {
        presenter = new RegisterPresenter();
        presenter.attachView(this, this);
        acRegisterUserTopbar.setTitle("注册");
        acRegisterUserTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.interaction_activity_register;
    }

    @Override
    public void showFailsMsg(String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of throwing.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // The code argument is ignored, and only the message is shown.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R2.id.ac_register_user_protocol, R2.id.ac_register_btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared against R values. The generated binding registers this handler on the
        // views it found by R ids, so these comparisons match.
        if (id == R.id.ac_register_user_protocol) {
            ARouter.getInstance().build("/ucenter/protocol").navigation();
        } else if (id == R.id.ac_register_btn_sure) {
            String uName = acRegisterUserName.getText().toString().trim();
            String pwd = acRegisterUserPwd.getText().toString().trim();
            String pwd2 = acRegisterUserPwdSure.getText().toString().trim();
            String phone = acRegisterPhone.getText().toString().trim();
            String email = acRegisterEmail.getText().toString().trim();
            String loginName = acRegisterName.getText().toString().trim();
            String address = acRegisterAddress.getText().toString().trim();
            // Accepts trimmed login names of 5 to 14 characters. For example, "abcd" (4
            // characters) and any 15-character name are rejected, while "abcde" (5 characters)
            // passes.
            if (TextUtils.isEmpty(loginName) || loginName.length()<=4 || loginName.length()>=15) {
                Toast.makeText(this, "登录名长度大于4位且小于15位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VerifyUtils.isPassword(pwd)) {
                Toast.makeText(this, "密码必须是6位以上,并且由字母和数字组成！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs only after pwd has passed the VerifyUtils check, so the mismatch message
            // appears only when the first password is acceptable.
            if (!pwd.equals(pwd2)) {
                Toast.makeText(this, "请确认两次密码是否一致！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VerifyUtils.isEmail(email)) {
                Toast.makeText(this, "请输入正确格式的邮箱地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VerifyUtils.isMobileNumber(phone)) {
                Toast.makeText(this, "请输入正确格式的手机号码！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The personal name and the address are checked only for emptiness, and only after
            // every format check has passed.
            if (TextUtils.isEmpty(uName)) {
                Toast.makeText(this, "请输入您的姓名！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(this, "请输入通讯地址！", Toast.LENGTH_SHORT).show();
                return;
            }

            // The fields cross over here. The acRegisterName field's value is sent under
            // loginname, while the acRegisterUserName value is sent under name.
            Map<String, String> params = new HashMap<>();
            params.put("loginname", loginName);
            params.put("password", pwd);
            params.put("phone", phone);
            params.put("name", uName);
            params.put("email", email);
            params.put("address", address);

            // The analytics event receives a copy of the map with the password removed. The
            // original map, password included, still goes to the presenter.
            Map<String, String> eventParams = new HashMap<>(params);
            eventParams.remove("password");
            MobclickAgent.onEvent(this, "report_register", eventParams);
            presenter.register(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is tracked under the runtime class name. The start calls here mirror onPause,
        // which ends them in reverse order.
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detached only when initViews has created a presenter.
            presenter.detachView();

        }
    }

    @Override
    public void showRegister() {
        Toast.makeText(this, "注册成功！", Toast.LENGTH_SHORT).show();
        // Closing after success returns to whichever screen is below this one on the back stack.
        finish();

    }
}
