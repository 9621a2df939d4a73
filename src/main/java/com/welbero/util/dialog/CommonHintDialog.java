/*
 * Shows a centred, full-width confirm dialog with a title, a message and an agree button, plus an
 * optional cancel button. The constructor stores the texts and the listener and builds the whole
 * view at once, so a caller only needs show(). Agree closes the dialog and then calls the
 * listener's onAgree; cancel only closes it.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbero.R;

/**
 * 公共Dialog
 */
public class CommonHintDialog extends Dialog {

    private boolean isRoute = false;

    private boolean isAdvancePay = false;

    private Context context;
    private String title;
    private String content;
    private String agreeStr;
    private String cancelStr;

    private onCommonHintDialog mCommonHintDialog;


    /**
     * A null listener is allowed; agree then just closes the dialog.
     */
    public CommonHintDialog(@NonNull Context context, String title, String content,
                            String cancelStr, String agreeStr , onCommonHintDialog mCommonHintDialog) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelStr = cancelStr;
        this.agreeStr = agreeStr;
        this.mCommonHintDialog = mCommonHintDialog;

        initView();
    }

    public final void initView() {
        // Back presses and outside taps do nothing, so the two buttons are the only way to close
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common_hint, null));

        TextView titleTxt = findViewById(R.id.tv_title);
        TextView contentTxt = findViewById(R.id.tv_content);
        Button agreeBtn = findViewById(R.id.btn_agree);
        TextView cancelBtn = findViewById(R.id.tv_cancel);

        titleTxt.setText(title);

        // A null or empty cancelStr hides the cancel button, leaving a single-button dialog.
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelBtn.setText(cancelStr);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        contentTxt.setText(content);
        agreeBtn.setText(agreeStr);

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when onAgree runs.
                dismiss();
                if (mCommonHintDialog != null) {
                    mCommonHintDialog.onAgree();
                }
            }
        });
        // Cancel reports nothing back; the caller cannot tell it apart from the dialog never being
        // answered.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // MATCH_PARENT width spreads the dialog across the screen, and the transparent window
        // background leaves only the layout's own background visible.
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(wl);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Static accessor that returns the listener held by the given dialog, which may be null.
     */
    public static onCommonHintDialog getCommonHintDialog(CommonHintDialog commonHintDialog) {
        return commonHintDialog.mCommonHintDialog;
    }

    public interface onCommonHintDialog {
        void onAgree();
    }
}
