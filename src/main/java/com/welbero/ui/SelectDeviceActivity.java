/*
 * Lists three fixed camera kinds and registers itself with FinishActivityManager. Whichever kind
 * is tapped, the same link hint page opens.
 */
package com.welbero.ui;

import android.content.Intent;
import android.widget.ListView;

import com.welbero.R;
import com.welbero.adapter.SelectDeviceListAdapter;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;
import com.welbero.bean.SelectDeviceBean;
import com.welbero.util.statusbar.StatusBarUtil;

import java.util.Arrays;

/**
 * First page of the add-device flow: the kinds of camera; a tap opens the link hints.
 */
public class SelectDeviceActivity extends BaseTitleActivity {

    private ListView listView;
    private SelectDeviceListAdapter adapter;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_select_device;
    }

    @Override
    public void initListener() {
        adapter.setOnClick(new SelectDeviceListAdapter.OnClick() {
            @Override
            public void onDeviceSelected(String deviceName) {
                // The device name is not passed on, so every kind leads to the same page.
                startActivity(new Intent(mContext, LinkHintActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        adapter.appendDatas(Arrays.asList(new SelectDeviceBean("智能摄像头"),
                new SelectDeviceBean("云台摄像机"), new SelectDeviceBean("枪机摄像头")));
    }

    @Override
    public void initView() {
        // Registered so that a later page of the flow can close it with
        // finishActivity(SelectDeviceActivity.class).
        FinishActivityManager.getInstance().addActivity(this);
        setTitle("选择设备");
        StatusBarUtil.setStatusBarMode(mContext, true);
        listView = findViewById(R.id.list_view);
        // The adapter is made here because initListener and initData use it, so initView must run
        // first.
        adapter = new SelectDeviceListAdapter(mContext, mContext);
        listView.setAdapter(adapter);
    }
}
