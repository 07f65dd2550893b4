/*
 * Shows a screen with a titled top bar, whose back button closes it, and a text view that displays
 * the app's version name from AndTools.getVerName after a fixed prefix. The screen opens either
 * through the "/ucenter/about" route or through the static start helper. initViews dereferences
 * the bound fields, so the views must be bound before it runs.
 */
package com.x.module_ucenter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.x.lib_common.base.BaseBackActivity;
import com.x.lib_common.utils.sys.AndTools;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;
import com.x.module_ucenter.R2;

@Route(path = "/ucenter/about")
public class AboutActivity extends BaseBackActivity {

    @BindView(R2.id.ac_about_topbar)
    TopBarLayout acAboutTopbar;
    @BindView(R2.id.ac_about_version)
    TextView acAboutVersion;

    /**
     * Builds an explicit intent for this class and starts it from the given context, with no
     * extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ucenter_activity_about;
    }

    @Override
    protected void initViews() {
        acAboutTopbar.setTitle("关于");
        acAboutTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Concatenates the fixed prefix with the version name so the label reads as prefix
        // followed by the version.
        acAboutVersion.setText("版本: " + AndTools.getVerName(this));
    }


}
