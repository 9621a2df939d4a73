/*
 * Lists device names. The base adapter inflates item_select_device for each row and calls
 * bindView, which shows the item's name and routes a tap on the row to the OnClick callback with
 * that name.
 */
package com.welbero.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbero.R;
import com.welbero.base.adapter.CommonBaseAdapter;
import com.welbero.base.framework.FrameworkContext;
import com.welbero.bean.SelectDeviceBean;
import com.welbero.util.AdapterUtils;

public class SelectDeviceListAdapter extends CommonBaseAdapter<SelectDeviceBean> {
    private FrameworkContext mContext;
    private Context context;
    private OnClick mOnClick;

    /**
     * Only the plain Context is kept here. The FrameworkContext goes to the base class, which uses
     * it to inflate rows.
     */
    public SelectDeviceListAdapter(Context context, FrameworkContext mContext) {
        super(mContext);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_device;
    }

    @Override
    public void bindView(SelectDeviceBean value, int position, View convertView, ViewGroup parent) {
        LinearLayout layoutItem = AdapterUtils.findCachedView(convertView, R.id.layout_item);
        TextView tvDeviceName = AdapterUtils.findCachedView(convertView, R.id.tv_device_name);
        tvDeviceName.setText(value.getName());
        // The listener is replaced on every bind, so a recycled row reports its current item's
        // name. setOnClick must be called before any row is tapped.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClick.onDeviceSelected(value.getName());
            }
        });
    }

    /**
     * Replaces any earlier callback, so one listener serves every row.
     */
    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * Implemented by the screen that hosts the list, to learn which device name was tapped.
     */
    public interface OnClick {
        void onDeviceSelected(String deviceName);
    }
}
