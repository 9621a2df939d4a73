/*
 * Builds, but does not show, a loading dialog whose image runs the loading animation beside the
 * given message.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbero.R;

/**
 * 通用自定义ProgressDialog的工具类
 */

public class CommonProgressDialogUtil {

    public static Dialog createProgressDialog(Context context, String textMessage) {
        // 通过LayoutInflater获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);

        // This LinearLayout, not the inflated root view, becomes the dialog's content at
        // setContentView.
        LinearLayout mLayout = view.findViewById(R.id.dialog_view);

        // 动画视图和提示文字
        ImageView imgView = view.findViewById(R.id.img);
        TextView tipTextView = view.findViewById(R.id.tipTextView);

        // 加载动画，使用ImageView显示动画
        imgView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
        tipTextView.setText(textMessage);

        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // Back does not close it, so the caller must call dismiss() when the work ends.
        dialog.setCancelable(false);
        dialog.setContentView(mLayout);
        return dialog;
    }
}
