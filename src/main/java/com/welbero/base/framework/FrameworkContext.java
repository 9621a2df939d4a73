package com.welbero.base.framework;

import android.content.Context;

/**
 * Activity、Fragment 等实现此接口
 * 主要用于与 Fragment 的相互访问，提供一个统一的上下文 Context
 *
 */
public interface FrameworkContext {

    /**
     * 获取相关的 Context 对象
     */
    Context getContext();



}
