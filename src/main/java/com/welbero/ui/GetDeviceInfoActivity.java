/*
 * Shows one button that opens a confirmation dialog; agreeing copies a fixed shop link to the
 * clipboard as plain text and shows a toast. initData attaches the click listener to the button
 * that initView found, so initView must run first.
 */
package com.welbero.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.util.dialog.CommonHintDialog;
import com.welbero.util.statusbar.StatusBarUtil;

public class GetDeviceInfoActivity extends BaseTitleActivity {

    private Button btnGetDeviceInfo;
    private CommonHintDialog commonHintDialog;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_get_device_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        btnGetDeviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, and the field holds only the latest one,
                // which is the one onDestroy dismisses.
                commonHintDialog = new CommonHintDialog(mContext, "获取监控设备","复制监控设备链接后，请自行打开系统浏览器访问链接，并自行决定是否购买","取消","复制链接", new CommonHintDialog.onCommonHintDialog() {
                    @Override
                    public void onAgree() {
                        // The "label" argument is only the clip's description; the link text is
                        // what gets pasted.
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData clipData = ClipData.newPlainText("label", "https://shop.example/item.htm?id=000000000000");
                        //添加ClipData对象到剪切板中
                        cm.setPrimaryClip(clipData);
                        showToast("复制链接成功");
                    }
                });
                commonHintDialog.show();
            }
        });
    }

    @Override
    public void initView() {
        setTitle("获取设备");
        StatusBarUtil.setStatusBarMode(mContext, true);
        btnGetDeviceInfo = findViewById(R.id.btn_get_device_info);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and only when the button was clicked at least once.
        if (commonHintDialog!=null){
            commonHintDialog.dismiss();

        }
    }
}
