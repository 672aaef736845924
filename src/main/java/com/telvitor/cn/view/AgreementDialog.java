/*
 * Builds and immediately shows a 300dp-wide privacy agreement dialog with agree and refuse buttons
 * and a sentence linking to two documents in WebViewActivity. All of this happens in the
 * constructor, so the dialog is already on screen when it returns. setOnClick can still be called
 * afterwards, because each button reads the listener only when tapped. Neither button dismisses
 * the dialog, so the OnClick implementation has to close it.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.web.WebViewActivity;

/**
 * 用户协议弹窗-隐私政策协议
 * */
public class AgreementDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private OnClick onClick;


    public AgreementDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_agreement, null, false);
        // Agree and refuse do nothing while no listener is set.
        mContentView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (onClick != null){
                onClick.onConfirm();
            }
        });
        mContentView.findViewById(R.id.tv_refuse).setOnClickListener(v -> {
            if (onClick != null){
                onClick.onRefuse();
            }
        });
        TextView tvContent = mContentView.findViewById(R.id.tv_agreement);
        tvContent.setText(getClickableSpan());
        // Without LinkMovementMethod the two spans would be drawn but would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Uses a fixed 300dp width, converted to pixels by SystemUtils.dp2px, instead of the full
        // screen width.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        // Shows the dialog as the last step of construction, after the window and content setup
        // above is complete.
        show();
    }


    // 获取带有ClickableSpan的SpannableString
    private SpannableString getClickableSpan() {
        String text = "（请阅读并理解《隐私政策》和《用户协议》）";
        SpannableString spannableString = new SpannableString(text);
        // 设置ClickableSpan的位置和事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 在这个回调中处理文本的点击事件
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议")
                        .putExtra("url", "http://www.app-docs.example/doc/bsqyszc.html"));
            }
        };
        // Indices into text, with the end excluded: 7..13 covers 《隐私政策》 at indices 7 to 12, right
        // after the seven characters of （请阅读并理解. Only this first link also gets an explicit
        // UnderlineSpan.
        spannableString.setSpan(new UnderlineSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体颜色
        int color = mContext.getResources().getColor(R.color.text_agreement);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 在这个回调中处理文本的点击事件
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议")
                        .putExtra("url", "http://www.app-docs.example/doc/bsqhxy.html"));
            }
        };
        // 14..20 covers 《用户协议》 at indices 14 to 19 and skips 和 at index 13 and the closing ） at
        // index 20.
        spannableString.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体颜色
        int color2 = mContext.getResources().getColor(R.color.text_agreement);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        spannableString.setSpan(colorSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClick{
        void onConfirm();
        void onRefuse();
    }

}
