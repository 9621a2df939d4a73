/*
 * Shows one tile per device in the stored count, and opens the add flow, course, getting-a-device
 * and live-view pages. The list is rebuilt in onVisible, which runs when the tab shows and,
 * through onResume, when the fragment resumes while shown, so a device added elsewhere appears on
 * return.
 */
package com.welbero.ui.fragment;

import android.content.Intent;
import android.widget.ListView;

import com.welbero.R;
import com.welbero.adapter.ShowDeviceListAdapter;
import com.welbero.base.fragment.BaseFragment;
import com.welbero.bean.HomeDeviceBean;
import com.welbero.pref.UserInfoPref;
import com.welbero.ui.CourseActivity;
import com.welbero.ui.GetDeviceInfoActivity;
import com.welbero.ui.PlayVideoActivity;
import com.welbero.ui.SelectDeviceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: one tile per added device, and the entries to add a device, the course and getting a
 * device.
 */
public class HomeFragment extends BaseFragment {

    private ShowDeviceListAdapter adapter;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onContentInflated() {
        super.onContentInflated();
        ListView listView = mRootView.findViewById(R.id.list_view);
        adapter = new ShowDeviceListAdapter(mContext);
        adapter.setOnClick(new ShowDeviceListAdapter.OnClick() {
            @Override
            public void onItemClick() {
                // A tile opens the live view without the isAdd extra, so the count stays as it is.
                startActivity(new Intent(mContext, PlayVideoActivity.class));
            }
        });
        listView.setAdapter(adapter);
        mRootView.findViewById(R.id.iv_add_device).setOnClickListener(v -> startActivity(new Intent(mContext, SelectDeviceActivity.class)));
        mRootView.findViewById(R.id.layout_course).setOnClickListener(v -> startActivity(new Intent(mContext, CourseActivity.class)));
        mRootView.findViewById(R.id.layout_service).setOnClickListener(v -> startActivity(new Intent(mContext, GetDeviceInfoActivity.class)));
    }

    /** Back from an added device's live view, the tab shows again without being hidden first. */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is left to refresh when it is next shown.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        List<HomeDeviceBean> devices = new ArrayList<>();
        // Example: a stored count of 2 gives two empty beans and so two tiles, while 0 gives an
        // empty list.
        for (int i = 0; i < UserInfoPref.getInstance(mContext).getDeviceNum(); i++) {
            devices.add(new HomeDeviceBean());
        }
        // Clearing first keeps repeated rebuilds from stacking tiles.
        adapter.clearDatas();
        adapter.appendDatas(devices);
    }
}
