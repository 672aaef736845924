/*
 * Shows a centered, full-width agreement prompt that cannot be closed by the back key or an
 * outside tap. Its body sentence carries two tappable links, and each link opens WebViewActivity
 * with a "title" and "url" extra. The constructor does all setup: initView inflates the layout,
 * builds the linked text and sizes the window, and then onClick wires the buttons. The confirm
 * button only forwards to the OnClick set through setOnClick, which is read at tap time, so the
 * listener may be set after construction and decides whether the dialog closes. The cancel button
 * dismisses directly.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.web.WebViewActivity;

/**
 * 会员协议确认弹窗
 * */
public class AgreeDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private String title;
    private String content;
    /**
     * Only the four-argument constructor can turn the cancel button off, and it must be stored
     * before initView runs, because visibility is applied there once.
     */
    private boolean isShowCancel = true;
    private OnClick onClick;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;


    public AgreeDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
        onClick();
    }
    public AgreeDialog(Context context, String title, String content, boolean isShowCancel) {
        super(context);
        this.isShowCancel = isShowCancel;
        this.mContext = context;
        this.title = title;
        this.content = content;
        initView();
        onClick();
    }

    private void initView() {
        title = "协议确认";
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0; // 新位置X坐标
        p.y = SystemUtils.dp2px(mContext, 0); // 新位置Y坐标
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_agree, null, false);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        tvCancel = mContentView.findViewById(R.id.tv_cancle);
        tvTitle = mContentView.findViewById(R.id.tv_title);
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvContent.setText(getClickableSpan());
        // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick; without
        // it the links are drawn but do nothing when tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setText(title);
        tvCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Width is the full screen width from SystemUtils, and height wraps the inflated layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        // With both calls set to false, neither an outside tap nor the back key closes the dialog,
        // so the cancel button and the confirm listener are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    // 获取带有ClickableSpan的SpannableString
    private SpannableString getClickableSpan() {
        String text = "为了更好的保护您的合法权益,请您阅读并同意《自动续费协议》和《会员协议》后购买会员.";
        SpannableString spannableString = new SpannableString(text);
        // 设置ClickableSpan的位置和事件
        ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // 在这个回调中处理文本的点击事件
                            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "自动续费协议")
                                    .putExtra("url", "http://www.app-docs.example/doc/bsqzdxfhy.html"));
                    }
                };
        // Offsets are character indices into text, with the end excluded: 21..29 covers the 8
        // characters of 《自动续费协议》, including both book-title marks, so editing the sentence means
        // recounting these indices.
        spannableString.setSpan(clickableSpan, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体颜色
        int color = mContext.getResources().getColor(R.color.text_agreement);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Uses the same range as the clickable span, so the tappable text is also the recolored
        // text.
        spannableString.setSpan(colorSpan, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 在这个回调中处理文本的点击事件
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "会员协议")
                            .putExtra("url", "http://www.app-docs.example/doc/bsqhyxy.html"));
            }
        };
        // 30..36 covers 《会员协议》 at indices 30 to 35 and skips the 和 at index 29; the color span
        // below must use the same range.
        spannableString.setSpan(clickableSpan2, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体颜色
        int color2 = mContext.getResources().getColor(R.color.text_agreement);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        spannableString.setSpan(colorSpan2, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }


    private void onClick() {
        // Does not dismiss; a tap before setOnClick is called does nothing.
        tvConfirm.setOnClickListener(view -> {
            if (onClick != null){
                onClick.onConfirm();
            }
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onConfirm();
    }

}
