/*
 * Shows a privacy-consent popup centred over an Activity. Its text colours two bracketed agreement
 * titles brown and makes each one open WebActivity, while the agree and disagree buttons report to
 * a TripleCallback. The view is built once in the constructor; show wires the buttons, dims the
 * Activity and displays the popup.
 */
package com.welvitor.funnywalk.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.TripleCallback;
import com.welvitor.funnywalk.ui.activity.WebActivity;

public class PrivacyPopupWindow extends BasePopupWindow {
    private TextView agreeButton;
    private TextView disagreeButton;
    private TextView contentText;
    public PrivacyPopupWindow(Context context) {
        super(context);
        initView();
    }
    /**
     * Runs after super(context), so the base has already stored the context used here for
     * inflation, colours and link launches.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_privacy, null);
        agreeButton = view.findViewById(R.id.button_agree);
        disagreeButton = view.findViewById(R.id.button_disagree);
        contentText = view.findViewById(R.id.text_content);

        SpannableString spannableString = new SpannableString("您的信任对我们非常重要，我们将竭力为您的信息提供保护，请您阅读并同意《隐私协议》和《用户协议》后再开始使用我们的服务。");
        // Offsets are character indices with the end excluded: 34–40 covers 《隐私协议》 and 41–47
        // covers 《用户协议》, six characters each including the brackets.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brown_500)), 41, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brown_500)), 34, 40, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch((Activity) context,"服务协议","https://www.agreements.example:18980/funwalk/service");
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                // Not calling super drops the default link colour and underline, so the brown
                // ForegroundColorSpan shows with no underline.
                ds.setUnderlineText(false);
            }
        }, 41, 47,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch((Activity) context,"隐私协议","https://www.agreements.example:18980/funwalk/private");
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 34, 40,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setText(spannableString);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());


        setContentView(view);
    }

    public void show(TripleCallback callback){
        // Listeners are set on every show call and replace earlier ones. This class does not
        // dismiss the popup on these taps.
        agreeButton.setOnClickListener(v->{
            callback.onStart();
        });
        disagreeButton.setOnClickListener(v->{
            callback.onStop();
        });

        // Dims the Activity before showing; the base dismiss listener restores alpha 1.0.
        setWindowAlpha(0.2f);
        showAtLocation(((Activity)context).getWindow().getDecorView(),Gravity.CENTER,0,0);
    }
    @Override
    void onPopupDismissed() {

    }
}
