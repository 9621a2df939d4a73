/*
 * Shows one tappable card per item. Each row inflates item_show_device and gets the same fixed
 * image loaded through Glide, and a tap on the row calls the OnClick callback without saying which
 * row it was.
 */
package com.welbero.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.welbero.R;
import com.welbero.base.adapter.CommonBaseAdapter;
import com.welbero.base.framework.FrameworkContext;
import com.welbero.bean.HomeDeviceBean;
import com.welbero.util.AdapterUtils;

public class ShowDeviceListAdapter extends CommonBaseAdapter<HomeDeviceBean> {
    private FrameworkContext context;
    private OnClick mOnClick;

    /**
     * The FrameworkContext is kept so bindView can hand Glide an Android Context.
     */
    public ShowDeviceListAdapter(FrameworkContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_device;
    }

    @Override
    public void bindView(HomeDeviceBean value, int position, View convertView, ViewGroup parent) {
        LinearLayout layoutItem = AdapterUtils.findCachedView(convertView, R.id.layout_item);
        ImageView ivDeviceInfo = AdapterUtils.findCachedView(convertView, R.id.iv_device_info);
        // The image depends on neither value nor position, so every row looks the same.
        Glide.with(context.getContext()).load(R.mipmap.bg_item_show).into(ivDeviceInfo);
        // setOnClick must be set before a tap. The callback receives no arguments.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClick.onItemClick();
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * Callers that need the tapped position must track it themselves.
     */
    public interface OnClick {
        void onItemClick();
    }
}
