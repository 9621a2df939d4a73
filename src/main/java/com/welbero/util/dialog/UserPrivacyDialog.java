/*
 * Shows a full-screen privacy consent dialog with two texts, each holding tappable links that open
 * the user agreement or the privacy policy in CommonWebTitleActivity. The constructor builds
 * everything, so a caller only calls show(). Link spans and blue colour sit at fixed character
 * offsets in two constant strings from Constants. Agree and refuse both close the dialog and
 * report the choice through the onPrivacyDialog listener, while Back and outside taps do nothing.
 */
package com.welbero.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welbero.R;
import com.welbero.config.Constants;
import com.welbero.ui.CommonWebTitleActivity;

/**
 * 隐私Dialog
 */
public class UserPrivacyDialog extends Dialog {

    private boolean isRoute = false;

    private boolean isAdvancePay = false;

    /**
     * Used for inflation, colours and starting the pages behind the links.
     */
    private Context context;

    private String type;

    /**
     * May be null, in which case both buttons only close the dialog.
     */
    private onPrivacyDialog mPrivacyDialog;

    /**
     * Calls initView at once; the listener is read only when a button is tapped.
     */
    public UserPrivacyDialog(@NonNull Context context,
                            onPrivacyDialog mPrivacyDialog) {
        super(context);
        this.context = context;
        this.mPrivacyDialog = mPrivacyDialog;
        initView();
    }

    public final void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_user_privacy, null));

        TextView contentTxt1 = findViewById(R.id.tv_privacy_content);
        TextView contentTxt2 = findViewById(R.id.tv_privacy_content2);
        Button agreeBtn = findViewById(R.id.btn_agree_privacy);
        TextView cancelBtn = findViewById(R.id.tv_refuse_privacy);

        // 设置样式，如文字点击响应和颜色
        final SpannableString spannableString = new SpannableString(Constants.PRIVACY_POLICY_CONTENT);

        final SpannableString spannableString2 = new SpannableString(Constants.PRIVACY_POLICY_CONTENT2);

        // 设置颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_blue)); // 设置前景色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_blue)); // 设置前景色

        // Each link builds an Intent with title and url extras and starts the page from the
        // dialog's context.
        ClickableSpan userAgree1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://legal.example/agreement/oppo.html");
                context.startActivity(intent);
            }
            // Overriding without calling super stops ClickableSpan from applying its link colour
            // and underline, so the ForegroundColorSpan alone sets the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置取消下划线
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyAgree1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://legal.example/privacy/oppo.html");
                context.startActivity(intent);

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置取消下划线
                ds.setUnderlineText(false);
            }
        };


        // 《用户协议》与《隐私政策》在文本中的位置
        spannableString.setSpan(userAgree1, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets are end-exclusive: 23 to 29 and 30 to 36 each cover six characters, which fits a
        // four-character title inside 《》, and index 29 between them stays plain. Editing either
        // constant text means moving these numbers too.
        spannableString.setSpan(privacyAgree1, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(colorSpan1, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTxt1.setText(spannableString);

        // The second text gets its own ClickableSpan objects, with the same targets as the first
        // pair.
        ClickableSpan userAgree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // 打开用户协议页面
                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://legal.example/agreement/oppo.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置取消下划线
                ds.setUnderlineText(false);


            }
        };

        ClickableSpan privacyAgree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {


                Intent intent = new Intent(context, CommonWebTitleActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://legal.example/privacy/oppo.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置取消下划线
                ds.setUnderlineText(false);
            }
        };


        spannableString2.setSpan(userAgree, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(privacyAgree, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same colour span objects are attached again, now to the second string.
        spannableString2.setSpan(colorSpan1, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(colorSpan2, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        contentTxt2.setText(spannableString2);
        // LinkMovementMethod routes taps on the TextView to its ClickableSpans; without it the
        // links would not respond.
        contentTxt2.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured flash shown while a link is pressed.
        contentTxt2.setHighlightColor(Color.TRANSPARENT);


        contentTxt1.setMovementMethod(LinkMovementMethod.getInstance());
        // Same setup for the first text, with the transparent colour taken from a resource.
        contentTxt1.setHighlightColor(ContextCompat.getColor(context,R.color.transparent));


        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPrivacyDialog != null) {
                    mPrivacyDialog.onAgree();
                }
            }
        });


        // Unlike the cancel in the hint dialog, refusing reports back through onRefuse, so the
        // caller learns of either choice.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mPrivacyDialog != null) {
                    mPrivacyDialog.onRefuse();
                }
            }
        });



        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);

        // Zero decor padding together with MATCH_PARENT width and height lets the layout fill the
        // whole screen instead of sitting in the default inset dialog frame.
        mWindow.getDecorView().setPadding(0,0,0,0);


        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        mWindow.setAttributes(wl);
        // A transparent window background leaves only the layout's own drawing visible.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Static accessors for the context and the listener of a given dialog; the listener may be
     * null.
     */
    public static Context getDialogContext(UserPrivacyDialog dialog) {
        return dialog.context;
    }

    public static onPrivacyDialog getPrivacyCallback(UserPrivacyDialog dialog) {
        return dialog.mPrivacyDialog;
    }

    /**
     * Callbacks for the two buttons; each runs after the dialog has been dismissed.
     */
    public interface onPrivacyDialog {
        void onAgree();

        void onRefuse();
    }
}
