/*
 * Collects the old password and the new one twice, checks them locally, and passes valid input to
 * UpdataPwdPresenter. The presenter reports back through the UpdataPwdContract.View methods. The
 * presenter is created and attached in initViews and detached in onDestroy. A success shows a
 * toast and closes the screen. Failures and errors are only shown as toasts.
 */
package com.x.module_ucenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.VerifyUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.module_ucenter.presenter.UpdataPwdContract;
import com.x.module_ucenter.presenter.UpdataPwdPresenter;

/**
 * 修改密码
 */
@Route(path = "/ucenter/updatapwd")
public class UpdataPwdActivity extends BaseBackActivity implements UpdataPwdContract.View{
    @BindView(R2.id.ac_updata_pwd_topbar)
    TopBarLayout acUpdataPwdTopbar;
    @BindView(R2.id.ac_updata_pwd_old_user_pwd)
    EditText acUpdataPwdOldUserPwd;
    @BindView(R2.id.ac_updata_pwd_user_pwd)
    EditText acUpdataPwdUserPwd;
    @BindView(R2.id.ac_updata_pwd_user_pwd_sure)
    EditText acUpdataPwdUserPwdSure;
    @BindView(R2.id.ac_forget_pwd_btn_sure)
    Button acForgetPwdBtnSure;

    /**
     * Null until initViews runs, which is why onDestroy checks it before detaching.
     */
    UpdataPwdPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_updata_pwd;
    }

    @Override
    protected void initViews() {
        presenter = new UpdataPwdPresenter();
        presenter.attachView(this,this);
        acUpdataPwdTopbar.setTitle("修改密码");
        acUpdataPwdTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R2.id.ac_forget_pwd_btn_sure)
    public void onViewClicked() {
        // All three inputs are trimmed, so leading or trailing spaces are neither checked nor
        // sent. For example, " abc123 " becomes "abc123".
        String oldPwd = acUpdataPwdOldUserPwd.getText().toString().trim();

        String newPwd = acUpdataPwdUserPwd.getText().toString().trim();
        String newPwdSure = acUpdataPwdUserPwdSure.getText().toString().trim();
        // 验证密码
        if (VerifyUtils.isPassword(oldPwd) && VerifyUtils.isPassword(newPwd) && VerifyUtils.isPassword(newPwdSure) && newPwdSure.equals(newPwd)) {
           presenter.updataPwd(oldPwd,newPwd);
        } else if (!newPwdSure.equals(newPwd)) {
            Toast.makeText(UpdataPwdActivity.this, "新密码和确认密码输入不一致！", Toast.LENGTH_SHORT).show();
        } else {
            // This is reached only when new and confirm match but at least one of the three fails
            // isPassword.
            Toast.makeText(UpdataPwdActivity.this, "密码必须是6位以上，并且由字母和数字组成!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        // Prefixing "" turns a null message into the text "null" instead of failing.
        Toast.makeText(UpdataPwdActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int errorType, String msg) {
        Toast.makeText(UpdataPwdActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void updataPwdSuccess() {
        // The toast is shown before finish, so it stays visible after the screen closes.
        Toast.makeText(UpdataPwdActivity.this, "修改密码成功！", Toast.LENGTH_SHORT).show();
        finish();
    }
}
