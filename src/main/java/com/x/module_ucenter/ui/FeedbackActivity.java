/*
 * Collects feedback text and a contact string, checks them locally, and hands them to a
 * FeedbackPresenter, which answers through the FeedbackContract.View callbacks. A waiting dialog
 * is shown just before the request and dismissed in feedbackSuccess, showFailsMsg and
 * showErrorMsg. The presenter is created and attached in initViews and detached in onDestroy.
 */
package com.x.module_ucenter.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;
import com.x.module_ucenter.presenter.FeedbackContract;
import com.x.module_ucenter.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseBackActivity implements FeedbackContract.View{

    @BindView(R2.id.ac_feedback_topbar)
    TopBarLayout acFeedbackTopbar;
    @BindView(R2.id.ac_feedback_content)
    EditText acFeedbackContent;
    @BindView(R2.id.ac_feedback_email)
    EditText acFeedbackEmail;
    @BindView(R2.id.ac_feedback_sure)
    Button acFeedbackSure;

    /**
     * Stays null until initViews runs, which is why onDestroy checks it before detaching.
     */
    FeedbackPresenter presenter;
    public static void start(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_feedback;
    }

    @Override
    protected void initViews() {
        presenter  =new FeedbackPresenter();
        presenter.attachView(this,this);
        acFeedbackTopbar.setTitle("意见反馈");
        acFeedbackTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R2.id.ac_feedback_sure)
    public void onViewClicked() {
        String content = acFeedbackContent.getText().toString();
        String email = acFeedbackEmail.getText().toString();
        // A request is sent only when both fields are non-empty and the content has fewer than 200
        // characters. For example, 199 characters pass and 200 are rejected. The contact field is
        // only checked for emptiness, not for any format.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(email) || content.length() >= 200){
            // The branches run in a fixed order, so only the first failing rule is reported: empty
            // content, then too-long content, then empty contact.
            if(TextUtils.isEmpty(content)){
                Toast.makeText(this,"请填写反馈内容!",Toast.LENGTH_SHORT).show();;
            }else if(content.length() >= 200){
                Toast.makeText(this,"请填写1-200字符反馈内容!",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(email)){
                Toast.makeText(this,"请输入联系方式!",Toast.LENGTH_SHORT).show();
            }
        }else{
            // The dialog goes up before the request so that whichever presenter callback answers
            // can dismiss it.
            showWaitingDialog();
            presenter.feedback(email,content);
        }
    }

    @Override
    public void showFailsMsg(String msg) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // Toast.
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();;
        dismissWaitingDialog();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();
        dismissWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void feedbackSuccess() {
        // On success the dialog is dismissed, a confirmation is shown, and the screen closes.
        dismissWaitingDialog();
        Toast.makeText(this,"已收到您的反馈，谢谢！",Toast.LENGTH_SHORT).show();
        finish();
    }
}
