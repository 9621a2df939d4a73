/*
 * Final add-device step: the button shows a loading message and, after 5000 ms, hides it, toasts
 * success and opens PlayVideoActivity with the extra isAdd set to "add". It then closes the flow's
 * four screens, this one included, through FinishActivityManager. Those screens can be closed only
 * because each one registered itself with addActivity in initView.
 */
package com.welbero.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;
import com.welbero.util.statusbar.StatusBarUtil;

public class LinkWifiActivity extends BaseTitleActivity {

    private Button btnNext;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_link_wifi;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("连接WiFi中...");
                // The delay is fixed at 5000 ms. The posted task runs even if the user leaves,
                // because nothing here removes it from mHandler.
                mHandler.postDelayed(() -> {
                    hideLoading();
                    showToast("连接成功！");
                    Intent intent = new Intent(mContext,PlayVideoActivity.class);
                    intent.putExtra("isAdd","add");
                    startActivity(intent);
                    // PlayVideoActivity is started first and is not in this list, so it stays as
                    // the screen left after the four flow screens finish.
                    FinishActivityManager.getInstance().finishActivity(SelectDeviceActivity.class);
                    FinishActivityManager.getInstance().finishActivity(LinkHintActivity.class);
                    FinishActivityManager.getInstance().finishActivity(LinkDeviceActivity.class);
                    FinishActivityManager.getInstance().finishActivity(LinkWifiActivity.class);
                }, 5000);
            }
        });
    }

    @Override
    public void initView() {
        // Registration is needed for the finishActivity(LinkWifiActivity.class) call in the
        // delayed task to close this screen.
        FinishActivityManager.getInstance().addActivity(this);
        setTitle("添加设备");
        btnNext = findViewById(R.id.btn_next);
        StatusBarUtil.setStatusBarMode(mContext, true);
    }
}
