/*
 * Step of the add-device flow that first shows the not-yet-connected image. Five seconds after
 * initListener runs, it switches to the connected state. That state sets the title and progress
 * text, hides the hint, swaps the image and reveals the button that leads to LinkWifiActivity. The
 * screen registers with FinishActivityManager so that LinkWifiActivity can close it.
 */
package com.welbero.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;
import com.welbero.util.statusbar.StatusBarUtil;

public class LinkDeviceActivity extends BaseTitleActivity {
    private TextView tvTitle;
    private TextView tvProgress;
    private ImageView ivLink;
    private TextView tvHint;
    private Button btnNext;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_link_device;
    }

    @Override
    public void initListener() {
        // The switch is purely time based: 5000 ms after this post, showConnectSuccess runs on
        // mHandler and uses views that initView must already have found.
        mHandler.postDelayed(() -> showConnectSuccess(), 5000);
    }

    @Override
    public void initData() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LinkWifiActivity.class));
            }
        });
    }

    @Override
    public void initView() {
        // Registration is what lets LinkWifiActivity's finishActivity(LinkDeviceActivity.class)
        // close this screen.
        FinishActivityManager.getInstance().addActivity(this);
        setTitle("添加设备");
        StatusBarUtil.setStatusBarMode(mContext, true);
        tvTitle = findViewById(R.id.tv_title);
        tvProgress = findViewById(R.id.tv_progress);
        ivLink = findViewById(R.id.iv_link);
        tvHint = findViewById(R.id.tv_hint);
        btnNext = findViewById(R.id.btn_next);
        Glide.with(mContext).load(R.mipmap.bg_link_device_fail).into(ivLink);
    }

    /**
     * This is the only code here that shows btnNext, so the user can move on only after the delay
     * has passed.
     */
    private void showConnectSuccess(){
        tvTitle.setText("连接成功！");
        tvProgress.setText("设备已完成连接，请继续完成配置");
        tvHint.setVisibility(View.GONE);
        Glide.with(mContext).load(R.mipmap.bg_link_device_succes).into(ivLink);
        btnNext.setVisibility(View.VISIBLE);
    }
}
