/*
 * Wires four rows to open agreement and info pages in a titled web page, and shows the build's
 * version name.
 */
package com.welbero.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.welbero.BuildConfig;
import com.welbero.R;
import com.welbero.base.fragment.BaseFragment;
import com.welbero.config.Constants;
import com.welbero.ui.CommonWebTitleActivity;

/**
 * Settings tab: the agreement pages of this channel (oppo) and the app version.
 */
public class SettingFragment extends BaseFragment {

    @Override
    public Integer getContentLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onContentInflated() {
        super.onContentInflated();
        // Each row passes a fixed title and a URL from Constants to openWeb.
        mRootView.findViewById(R.id.layout_user_protocol).setOnClickListener(v -> openWeb("用户协议", Constants.USER_PROTOCOL_URL_OPPO));
        mRootView.findViewById(R.id.layout_privacy_info).setOnClickListener(v -> openWeb("隐私政策", Constants.PRIVACY_POLICY_URL_OPPO));
        mRootView.findViewById(R.id.layout_sdk_info).setOnClickListener(v -> openWeb("第三方SDK共享清单", Constants.SDK_INFO_LIST));
        mRootView.findViewById(R.id.layout_user_info).setOnClickListener(v -> openWeb("个人信息收集清单", Constants.USER_INFO_LIST));
        TextView tvAppVersion = mRootView.findViewById(R.id.tv_app_version);
        // The version comes from the build config, so it matches the version the app was built
        // with.
        tvAppVersion.setText("版本 " + BuildConfig.VERSION_NAME);
    }

    private void openWeb(String title, String url) {
        // The title and the address travel as the "title" and "url" extras.
        Intent intent = new Intent(mContext, CommonWebTitleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
