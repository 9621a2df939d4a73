/*
 * Builds a fragment view from a fixed frame layout and, when a subclass supplies a content layout
 * id, inflates that layout into the frame's content container before calling onContentInflated.
 * onCreate and onCreateView are final, so subclasses customise only through getContentLayoutId and
 * the hook. onCreate casts the host activity to BaseNoTitleActivity, so any other host fails there
 * with a ClassCastException.
 */
package com.welbero.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.welbero.R;
import com.welbero.base.app.BaseNoTitleActivity;

public abstract class AbstractTitleFragment extends Fragment {

    protected View mRootView;
    protected BaseNoTitleActivity mContext;
    protected View mRootLayout;
    private LinearLayout mContentLayout;
    protected View mTitleLayout;

    int getLayoutId() {
        return R.layout.fragment_abs_title_layout;
    }

    /**
     * Returning null leaves the content container empty and its visibility unchanged.
     */
    public abstract Integer getContentLayoutId();

    public void onContentInflated() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseNoTitleActivity) super.getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), null);
        mRootLayout = mRootView.findViewById(R.id.twy_root_layout);
        mContentLayout = mRootView.findViewById(R.id.twy_content_layout);
        if (getContentLayoutId() != null) {
            mContentLayout.setVisibility(View.VISIBLE);

            mContentLayout.addView(inflater.inflate(this.getContentLayoutId(), null));
        }
        onContentInflated();
        return mRootView;
    }

}
