/*
 * Shows the static tutorial layout under the title "使用教程" and sets the status bar mode; there are
 * no listeners or data to load.
 */
package com.welbero.ui;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.util.statusbar.StatusBarUtil;

public class CourseActivity extends BaseTitleActivity {
    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("使用教程");
        StatusBarUtil.setStatusBarMode(mContext, true);
    }
}
