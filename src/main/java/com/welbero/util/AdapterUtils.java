/*
 * Caches a row's child views by id in a SparseArray kept as the row's tag, so findViewById runs
 * once per id.
 */
package com.welbero.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 适配器工具类
 */
public class AdapterUtils {
    /**
     * 缓存View，以convertView的tag保存已查找过的子View
     */
    public static <T extends View> T findCachedView(View convertView, int id) {
        // Any other object already in the tag makes this cast fail.
        SparseArray<View> holder = (SparseArray<View>)convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }

        View childView = holder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            holder.put(id,childView);
        }
        return (T) childView;
    }
}
