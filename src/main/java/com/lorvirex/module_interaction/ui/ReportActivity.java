/*
 * Shows a report form and opens CityActivity so the user can pick a region. On submit it validates
 * the fields in order and sends them, with the stored user id, through a ReportPresenter. The
 * region pick comes back in onActivityResult, which stores the name and id in fields and shows the
 * name. Submit later reads the id from that field. As in registration, the first failing check
 * toasts and returns, and showReportSuccess toasts and closes the screen. Page tracking pairs
 * onResume with onPause, and onDestroy detaches the presenter.
 */
package com.lorvirex.module_interaction.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvirex.module_interaction.R;
import com.lorvirex.module_interaction.R2;
import com.lorvirex.module_interaction.presenter.ReportContract;
import com.lorvirex.module_interaction.presenter.ReportPresenter;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.VerifyUtils;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/interaction/report")
public class ReportActivity extends BaseBackActivity implements ReportContract.View {


    @BindView(R2.id.ac_report_topbar)
    TopBarLayout acReportTopbar;
    @BindView(R2.id.ac_report_namne)
    EditText acReportNamne;
    @BindView(R2.id.ac_report_phone)
    EditText acReportPhone;
    @BindView(R2.id.ac_report_email)
    EditText acReportEmail;
    @BindView(R2.id.ac_report_address)
    EditText acReportAddress;
    @BindView(R2.id.ac_report_title)
    EditText acReportTitle;
    @BindView(R2.id.ac_report_content)
    EditText acReportContent;
    @BindView(R2.id.ac_report_city)
    TextView acReportCity;
    @BindView(R2.id.ac_report_sumbit)
    Button acReportSumbit;

    /**
     * Created and attached in initViews and detached in onDestroy. It is null before initViews
     * runs.
     */
    ReportPresenter presenter;

    /**
     * Set only in onActivityResult and sent as channelid. It stays null until a region result
     * arrives. city holds the matching display name.
     */
    String cityId;
    String city;

    @Override
    protected void initViews() {
        presenter = new ReportPresenter();
        presenter.attachView(this, this);
        acReportTopbar.setTitle("投诉举报");
        acReportTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.interaction_activity_report;
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R2.id.ac_report_city, R2.id.ac_report_sumbit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ac_report_city) {
            // The chosen region comes back through onActivityResult below.
            CityActivity.start(this);
        } else if (id == R.id.ac_report_sumbit) {
            String name = acReportNamne.getText().toString().trim();
            String phone = acReportPhone.getText().toString().trim();
            String email = acReportEmail.getText().toString().trim();
            // The address is trimmed but never validated, so an empty address is sent as an empty
            // string.
            String address = acReportAddress.getText().toString().trim();
            String title = acReportTitle.getText().toString().trim();
            String content = acReportContent.getText().toString().trim();
            String cityLabel = acReportCity.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请您输入姓名！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!VerifyUtils.isMobileNumber(phone)) {
                Toast.makeText(this, "请输入正确格式手机号！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses isLooseEmail, not the isEmail check used at registration.
            if (!VerifyUtils.isLooseEmail(email)) {
                Toast.makeText(this, "请输入正确格式邮箱！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(this, "请输入主题！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The content must be 1 to 120 characters after trimming. For example, 120 characters
            // pass, 121 fail, and input of only spaces trims to empty and fails.
            if (TextUtils.isEmpty(content) || content.length() > 120) {
                Toast.makeText(this, "请输入1-120字符内容！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checks the label text shown to the user, which onActivityResult sets together with
            // cityId.
            if (TextUtils.isEmpty(cityLabel)) {
                Toast.makeText(this, "请选择所属地区！", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("writer", name);
            params.put("address", address);
            params.put("telphone", phone);
            params.put("mail", email);
            params.put("content", content);
            params.put("channelid", cityId);
            // The stored user id is sent under the key token.
            params.put("token", SettingUtility.getUserId());
            Map<String, String> eventParams = new HashMap<>(params);
            eventParams.remove("token");
            MobclickAgent.onEvent(this, "report_add", eventParams);
            presenter.report(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code is not checked. Only the result code and a non-null intent decide
        // whether the pick is applied.
        super.onActivityResult(requestCode, resultCode, data);
        // CityActivity answers with result code 2001
        if (resultCode == 2001 && data != null) {
            city = data.getStringExtra("CITY");
            cityId = data.getStringExtra("CITY_ID");
            // Concatenating with "" shows the text "null" if the CITY extra was absent.
            acReportCity.setText("" + city);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is tracked under the runtime class name. onPause ends the same two calls in
        // reverse order.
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
    public void showReportSuccess() {
        // Reached through the presenter after a successful submit. Closing returns to the previous
        // screen.
        Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
        finish();
    }
}
