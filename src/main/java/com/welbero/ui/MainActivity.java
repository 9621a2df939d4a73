/*
 * Hosts two tab fragments in one container and switches between them by show and hide. On the
 * first start it asks for privacy consent before any network call. Once consent is stored,
 * loadConfig sends two independent requests. One turns this build flavor's switches into boolean
 * flags; the other collects the flavor's ad unit values into an AdConfigInfo through setAdUnit,
 * stores it, and then starts the ad SDK.
 */
package com.welbero.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.welbero.BuildConfig;
import com.welbero.R;
import com.welbero.ad.AdUnitUtils;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.ad.GuangGaoManagerHolder;
import com.welbero.ad.http.api.AdUnitApi;
import com.welbero.ad.http.api.SwitchJieKo;
import com.welbero.ad.http.bean.AdConfigInfo;
import com.welbero.ad.http.bean.AdUnitBean;
import com.welbero.ad.http.bean.XuanzeBean;
import com.welbero.ad.http.model.HttpData;
import com.welbero.base.app.BaseNoTitleActivity;
import com.welbero.pref.UserInfoPref;
import com.welbero.ui.fragment.HomeFragment;
import com.welbero.ui.fragment.SettingFragment;
import com.welbero.util.dialog.UserPrivacyDialog;

import java.util.List;

/**
 * Launcher: the home and settings tabs. The first start asks for privacy consent; once it is given,
 * the remote config is fetched and the ad SDK started.
 */
public class MainActivity extends BaseNoTitleActivity {
    private static final String TAG = "MainActivity";
    /**
     * The tags let onCreate find fragments that survived a recreation.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_SETTING = "setting";

    /**
     * Set in onCreate, either from the restored fragments or from new ones.
     */
    private Fragment homeFragment;
    private Fragment settingFragment;
    private TextView tabHome;
    private TextView tabSetting;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        tabHome = findViewById(R.id.tab_home);
        tabSetting = findViewById(R.id.tab_setting);
        // Fragments restored after a recreation are reused rather than added twice.
        homeFragment = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        settingFragment = getSupportFragmentManager().findFragmentByTag(TAG_SETTING);
        // Both fragments are added in the same transaction, so a missing home tab means neither
        // fragment exists; the settings tab starts hidden.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            settingFragment = new SettingFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, homeFragment, TAG_HOME)
                    .add(R.id.fragment_container, settingFragment, TAG_SETTING)
                    .hide(settingFragment)
                    .commit();
        }
        // The lambdas read the fields at click time, so they use whichever fragments were found or
        // created above.
        tabHome.setOnClickListener(v -> showTab(homeFragment, settingFragment, tabHome, tabSetting));
        tabSetting.setOnClickListener(v -> showTab(settingFragment, homeFragment, tabSetting, tabHome));

        // The stored flag records consent, so the dialog shows only until the user agrees once.
        if (UserInfoPref.getInstance(mContext).isShowPrivacy()) {
            loadConfig();
        } else {
            new UserPrivacyDialog(mContext, new UserPrivacyDialog.onPrivacyDialog() {
                @Override
                public void onAgree() {
                    UserInfoPref.getInstance(mContext).setShowPrivacy(true);
                    // The flag is saved before loading, so a later start goes straight to
                    // loadConfig.
                    loadConfig();
                }

                @Override
                public void onRefuse() {
                    // Refusing closes the launcher, and nothing is fetched.
                    finish();
                }
            }).show();
        }
    }

    /** Hidden and shown rather than replaced, so the tabs' onVisible runs. */
    private void showTab(Fragment show, Fragment hide, TextView selected, TextView unselected) {
        // The transaction is committed later, while the tab colours change at once.
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        selected.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
        unselected.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
    }

    /**
     * The switches become the *_bool flags, and the ad units of this channel the ad config, after
     * which the ad SDK starts. A failed request changes nothing.
     */
    private void loadConfig() {
        // The two requests are not ordered, so the switch flags may be written before or after the
        // ad SDK starts.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new SwitchJieKo())
                .request(new OnHttpListener<HttpData<List<XuanzeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<XuanzeBean>> result) {
                        // Entries of other channels are skipped. Each kept entry is written under
                        // its configCode plus the bool postfix, and a code seen twice keeps the
                        // last value.
                        for (XuanzeBean bean : result.getData()) {
                            if (BuildConfig.FLAVOR.equals(bean.getChannel())) {
                                CommonDataCacheUtils.writeBoolean(bean.getConfigCode() + CommonDataKey.POSTFIX_BOOL, bean.isOpenFlag());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e(TAG, "switches: " + e.getMessage());
                    }
                });
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new AdUnitApi())
                .request(new OnHttpListener<HttpData<List<AdUnitBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<AdUnitBean>> result) {
                        // A new AdConfigInfo is filled from this response alone.
                        AdConfigInfo configInfo = new AdConfigInfo();
                        for (AdUnitBean bean : result.getData()) {
                            if (BuildConfig.FLAVOR.equals(bean.getChannel())) {
                                setAdUnit(configInfo, bean.getConfigCode(), bean.getCustomParam());
                            }
                        }
                        // The config is stored before the SDK is set up and started, so it is in
                        // place when they run.
                        AdUnitUtils.setConfigInfo(configInfo);
                        GuangGaoManagerHolder.initAd(getApplicationContext());
                        // Both SDK callbacks are empty, so a failed start is neither reported nor
                        // retried here.
                        GuangGaoManagerHolder.startSdk(getApplicationContext(), new TTAdSdk.Callback() {
                            @Override
                            public void success() {
                            }

                            @Override
                            public void fail(int code, String msg) {
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e(TAG, "ad units: " + e.getMessage());
                    }
                });
    }

    /** A configCode that names no AdConfigInfo field is skipped. */
    private static void setAdUnit(AdConfigInfo configInfo, String configCode, String value) {
        // Switching on a null String would throw, so a missing code is skipped first.
        if (configCode == null) {
            return;
        }
        // Example: configCode "jiliUnit" with customParam "x" calls setJiliUnit("x"); a repeated
        // code overwrites the earlier value.
        switch (configCode) {
            case "adId":
                configInfo.setAdId(value);
                break;
            case "adKey":
                configInfo.setAdKey(value);
                break;
            case "bannerUnit":
                configInfo.setBannerUnit(value);
                break;
            case "chapingUnit":
                configInfo.setChapingUnit(value);
                break;
            case "jiliUnit":
                configInfo.setJiliUnit(value);
                break;
            case "kaipingDDUnit":
                configInfo.setKaipingDDUnit(value);
                break;
            case "kaipingUnit":
                configInfo.setKaipingUnit(value);
                break;
            case "oaidcertificate":
                configInfo.setOaidcertificate(value);
                break;
            default:
                break;
        }
    }
}
