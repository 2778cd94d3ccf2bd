/*
 * Shows a welcome and consent popup centred over an Activity. Its text links to the privacy and
 * service agreements, and three controls report to a TripleCallback: close, disagree and agree.
 * The constructor builds the view once; show wires the controls, dims the Activity and displays
 * the popup.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.TripleCallback;
import com.welvitor.funnywalk.ui.activity.WebActivity;

public class WelcomePopupWindow extends BasePopupWindow {
    private ImageView closeIcon;
    private TextView disagreeButton;
    private TextView contentText;
    private TextView agreeButton;
    public WelcomePopupWindow(Context context) {
        super(context);
        initView();
    }
    /**
     * Called after super(context), when the base has already stored the context used for
     * inflation, colours and link launches.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_welcome, null);
        closeIcon = view.findViewById(R.id.common_dialog_close);
        disagreeButton = view.findViewById(R.id.button_disagree);
        contentText = view.findViewById(R.id.text_content);
        agreeButton = view.findViewById(R.id.button_agree);
        SpannableString spannableString = new SpannableString("感谢您使用走路多多！我们非常重视对您的个人信息保护，在您使用走路多多提供的服务前，请阅读并同意《隐私协议》及《服务协议》。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        // Offsets are character indices with the end excluded: 47–53 is 《隐私协议》 and 54–60 is
        // 《服务协议》, each six characters including the brackets.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brown_500)), 47, 53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brown_500)), 54, 60, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 54–60 span opens the service agreement, and the 47–53 span below opens the privacy
        // agreement, matching the coloured titles.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch((Activity) context,"服务协议", "https://www.agreements.example:18980/funwalk/service");
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                // Skipping super leaves out the default link colour and underline, so the brown
                // ForegroundColorSpan stays visible.
                ds.setUnderlineText(false);
            }
        }, 54, 60,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch((Activity) context,"隐私协议","https://www.agreements.example:18980/funwalk/private");
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 47, 53,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());


        setContentView(view);
    }

    public void show(TripleCallback callback){
        // The close icon reports onReset, separate from disagree's onStop and agree's onStart.
        // Each show call replaces the earlier listeners, and these taps do not dismiss the popup
        // here.
        closeIcon.setOnClickListener(v->{
            callback.onReset();
        });
        disagreeButton.setOnClickListener(v->{
            callback.onStop();
        });
        agreeButton.setOnClickListener(v->{
            callback.onStart();
        });
        // Dims the Activity first; the base dismiss listener sets alpha back to 1.0.
        setWindowAlpha(0.2f);
        showAtLocation(((Activity)context).getWindow().getDecorView(),Gravity.CENTER,0,0);
    }
    @Override
    void onPopupDismissed() {

    }
}
