/*
 * Shows a user-centre menu with three rows, each opening another screen. A single click handler
 * chooses the target activity from the clicked view's id. ButterKnife binds the rows after the
 * layout and toolbar are set up.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

public class UserCenterActivity extends BaseCompatActivity {

    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
        ToolbarTool.configToolbar(this,"用户中心");
        ButterKnife.bind(this);
    }

    /**
     * One method handles all three rows, and the view id decides which screen opens. An id outside
     * these three does nothing.
     */
    @OnClick({R.id.ll_company_info, R.id.ll_change_pwd, R.id.ll_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //修改密码
            case R.id.ll_change_pwd:
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                // Passes the current user's code as the "account" extra that ResetPasswordActivity
                // receives.
                intent.putExtra("account", MyTools2.getIECMUserCode());
                startActivity(intent);
                break;
            case R.id.ll_company_info:
                startActivity(new Intent(this,CompanyInfoActivity.class));
                break;
            case R.id.ll_suggestion:
                startActivity(new Intent(this,UserComplaintSuggestActivity.class));
                break;
        }
    }
}
