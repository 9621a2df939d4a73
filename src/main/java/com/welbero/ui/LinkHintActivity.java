/*
 * Add-device hint screen that highlights two ranges of the hint text and, on the button, launches
 * a scan in CustomCaptureActivity through IntentIntegrator. The scan result comes back to
 * onActivityResult. There a non-empty result opens LinkDeviceActivity when check mode is on, and
 * shows a scan-failure dialog otherwise. The screen registers with FinishActivityManager so
 * LinkWifiActivity can close it. An optional ad factory is destroyed with the activity.
 */
package com.welbero.ui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.welbero.R;
import com.welbero.ad.ChaPinFactory;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.base.app.FinishActivityManager;
import com.welbero.config.Constants;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.dialog.ScanFailDialog;
import com.welbero.util.statusbar.StatusBarUtil;

public class LinkHintActivity extends BaseTitleActivity {

    private TextView tvHintContent;
    private Button btnNext;
    private ScanFailDialog scanFailDialog;
    private ChaPinFactory mCreateAdChaPinFactory;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_link_hint;
    }

    @Override
    public void initListener() {
        // The span offsets below are char indices into LINK_HINT_CONTENT; editing it shifts them.
        SpannableString spannableString = new SpannableString(Constants.LINK_HINT_CONTENT);
        // Two span objects are needed because setting the same span instance again only moves it,
        // which would leave a single highlighted range.
        ForegroundColorSpan foregroundColor1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_title));
        ForegroundColorSpan foregroundColor2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_title));
        // End indices are exclusive: 11 to 17 colours six characters (11 through 16), and 28 to 33
        // colours five (28 through 32).
        spannableString.setSpan(foregroundColor1,11,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColor2,28,33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHintContent.setText(spannableString);
    }

    @Override
    public void initData() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentIntegrator intentIntegrator = new IntentIntegrator(mContext);
                // Replaces the library's default scanner screen with CustomCaptureActivity; its
                // result arrives in this activity's onActivityResult.
                intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
                intentIntegrator.initiateScan();
            }
        });
    }

    @Override
    public void initView() {

        FinishActivityManager.getInstance().addActivity(this);
        setTitle("添加设备");
        StatusBarUtil.setStatusBarMode(mContext, true);
        tvHintContent = findViewById(R.id.tv_hint_content);
        btnNext = findViewById(R.id.btn_next);
        if (CommonDataCacheUtils.readBooleanChecked(CommonDataKey.OTHERPAGEWINDOWC_BOOL, false)) {
            mCreateAdChaPinFactory = new ChaPinFactory(LinkHintActivity.this, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that did not come from
        // IntentIntegrator, and those results fall through to super.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //处理扫描结果（URL、条形码结果在Result中）
            if (result.getContents() != null) {
                // A cancelled scan has null contents and does nothing. The scanned text itself is
                // never read; only the check-mode flag decides between the next step and the
                // failure dialog.
                if (UserInfoPref.getInstance(mContext).isCheckMode()){
                    startActivity(new Intent(mContext,LinkDeviceActivity.class));
                }else {
                    // Each failed scan builds a new dialog, and the field keeps only the latest
                    // one for onDestroy to dismiss.
                    scanFailDialog = new ScanFailDialog(mContext);
                    scanFailDialog.show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanFailDialog!=null){
            scanFailDialog.dismiss();

        }
        if (mCreateAdChaPinFactory != null) {
            mCreateAdChaPinFactory.destroy();
        }
    }
}
