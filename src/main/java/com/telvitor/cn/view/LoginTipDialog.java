/*
 * Shows a consent dialog that cannot be cancelled. Its body text holds two tappable links, and
 * each link opens WebViewActivity with a title extra and a url extra. Each constructor stores its
 * arguments, builds the views in initView and then wires clicks in onClick. That order is required
 * because onClick attaches listeners to views that initView looks up. Confirm only forwards to the
 * OnClick set through setOnClick, so closing the dialog after confirm is up to the caller. Cancel
 * dismisses the dialog.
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

public class LoginTipDialog extends Dialog {


    private Context mContext;

    private View mContentView;

    private TextView tvConfirm;

    private TextView tvCancel;

    private TextView tvTitle;

    private TextView tvContent;

    private OnClick onClick;

    private String title;

    private String content;

    /**
     * Defaults to true, so the one-argument constructor always shows the cancel button.
     */
    private boolean isShowCancel = true;

    public LoginTipDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();

    }

    public LoginTipDialog(Context context, String title, String content, boolean isShowCancel) {
        super(context);
        // Assigned before initView, because initView reads it to decide whether the cancel button
        // is VISIBLE or GONE.
        this.isShowCancel = isShowCancel;
        mContext = context;
        this.title = title;
        this.content = content;
        initView();
        onClick();

    }


    private void initView() {
        title = "用户协议与隐私政策";
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // 获取window的LayoutParams对象
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = SystemUtils.dp2px(mContext, 0);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_agree, null, false);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        tvCancel = mContentView.findViewById(R.id.tv_cancle);
        tvTitle = mContentView.findViewById(R.id.tv_title);
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvContent.setText(getClickableSpan());
        tvConfirm.setText("同意并登录");

        // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the links
        // would be coloured but would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setText(title);
        tvCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        // With the line above, neither a tap outside nor the back key closes the dialog. It ends
        // only through its buttons or a dismiss call.
        setCancelable(false);

    }

    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString("请充分阅读并理解《用户协议》和《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。");

        // Span offsets count characters of the literal above, with the end exclusive. Index 8 is
        // the first 《, so 8 to 14 covers 《用户协议》 and 15 to 21 covers 《隐私协议》. Any edit to the text
        // needs these ranges recounted.
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", "http://www.docs-site.example/doc/bsqhxy.html"));
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanableInfo.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_agreement)), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", "http://www.docs-site.example/doc/bsqyszc.html"));
            }

        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range as the matching ClickableSpan, so the tappable part is exactly the
        // coloured part.
        spanableInfo.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_agreement)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private void onClick() {
        tvConfirm.setOnClickListener(view -> {
            // If no OnClick has been set, confirm does nothing and the dialog stays open.
            if (onClick != null)
                onClick.onConfirm();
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

    public interface OnClick {
        void onConfirm();
    }

}
