/*
 * Turns fragment lifecycle signals into onVisible and onInvisible callbacks for subclasses.
 * onViewCreated raises the first onVisible and sets isCreate. After that, each hide/show change
 * and each user-visibility hint raises onVisible or onInvisible, while hints or hidden changes
 * that arrive before the view exists are ignored.
 */
package com.welbero.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welbero.base.framework.FrameworkContext;

public abstract class BaseFragment extends AbstractTitleFragment {

    /**
     * 用于关联容纳此Fragment的上下文对象
     */
    private FrameworkContext frameworkContext;

    private boolean isVisibleLoad, isHideLoad;

    /**
     * 用于判断Fragment是否已经创建
     */
    private boolean isCreate;

    @Override
    public void onContentInflated() {
        super.onContentInflated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement com.welbero.base.framework.FrameworkContext. Any
            // other host fails at attach time with a clearer message.
            frameworkContext = (FrameworkContext) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context 对象不是 FrameworkContext及其子类实例");
        }
    }

    /**
     * 必须调用父类的 onDestroy 方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isCreate) {
            onVisible();
        } else if (isCreate) {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because isCreate is never reset in this class, the first-visible callback fires once per
        // instance, even if the view is later recreated.
        if (!isCreate) {
            isCreate = true;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once created, any hint other than visible counts as invisible, so repeated false hints
        // call onInvisible each time.
        if (isVisibleToUser && isCreate) {
            onVisible();
        } else if (isCreate) {
            onInvisible();
        }

    }

    //加载Fragment可见时需要执行的操作
    public void onVisible() {

    }

    //加载Fragment不可见时需要执行的操作
    public void onInvisible() {

    }

}
