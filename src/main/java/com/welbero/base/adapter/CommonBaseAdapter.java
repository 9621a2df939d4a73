/*
 * Base for list adapters that keep their items in a list, inflate one subclass-chosen layout per
 * row and hand each row to bindView. Items are added with addDatas or appendDatas and removed with
 * clearDatas, and only appendDatas refreshes the view.
 */
package com.welbero.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welbero.base.framework.FrameworkContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 */
public abstract class CommonBaseAdapter<E> extends BaseAdapter {
    /** 数据源集合 */
    private List<E> datas;
    /** 框架上下文对象 */
    protected FrameworkContext context;
    /** XML布局ID，由子类提供 */
    private int layoutID = getLayoutId();

    public CommonBaseAdapter(FrameworkContext context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    /**
     * Called from the base field initializer, before any subclass constructor body runs, so it
     * must return a constant and must not read subclass fields.
     */
    public abstract int getLayoutId();

    /**
     * 设置侦听布局，并将控件加载到索引中
     * @param value 数据项
     * @param position 当前位置
     * @param convertView 每条布局
     * @param parent 对应布局对象
     */
    public abstract void bindView(E value, int position, View convertView, ViewGroup parent);

    /**
     * Null or empty lists are ignored. The view is not refreshed, so call notifyDataSetChanged
     * afterwards.
     */
    public void addDatas(List<E> datalist) {
        if(datalist!=null&&!datalist.isEmpty()) {
            this.datas.addAll(datalist);
        }
    }

    public void appendDatas(List<E> datas) {
        addDatas(datas);

        notifyDataSetChanged();
    }

    public void clearDatas() {
        this.datas.clear();
    }

    @Override
    public int getCount() {
        return this.datas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Reused rows skip inflation. The parent supplies layout params, but attachToRoot is
            // false because the list view attaches the row itself.
            convertView = LayoutInflater.from(this.context.getContext()).inflate(this.layoutID, parent, false);
        }
        if(this.datas != null && !this.datas.isEmpty()) {
                this.bindView(this.datas.get(position), position, convertView, parent);
        }

        return convertView;
    }
}
