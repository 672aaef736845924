/*
 * Shows a centered, full-width alert with a title and message supplied by the caller, a confirm
 * button and an optional cancel button. Each constructor stores its arguments before calling
 * initView, which applies them once, and then onClick wires the buttons. Neither an outside tap
 * nor the back key closes it. Cancel dismisses directly, while confirm only calls the listener set
 * through setOnClick, which must dismiss the dialog if it should close.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;

/**
 * 通用提示弹窗
 * */
public class CommonAlertDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private String title;
    private String content;
    /**
     * Defaults to true, so the three-argument constructor always shows the cancel button.
     */
    private boolean isShowCancel = true;
    private CommonAlertDialog.OnClick onClick;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;


    public CommonAlertDialog(Context context, String title, String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
        initView();
        onClick();
    }
    public CommonAlertDialog(Context context, String title, String content, boolean isShowCancel) {
        super(context);
        this.isShowCancel = isShowCancel;
        this.mContext = context;
        this.title = title;
        this.content = content;
        initView();
        onClick();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0; // 新位置X坐标
        p.y = SystemUtils.dp2px(mContext, 0); // 新位置Y坐标
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null, false);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        tvCancel = mContentView.findViewById(R.id.tv_cancle);
        tvTitle = mContentView.findViewById(R.id.tv_title);
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        // GONE takes the cancel button out of the layout instead of leaving blank space where it
        // was.
        tvCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before setContentView, because Android rejects feature requests once content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }




    private void onClick() {
        tvConfirm.setOnClickListener(view -> {
            // A tap before setOnClick is called does nothing, and the dialog stays open either
            // way.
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

    public void setOnClick(CommonAlertDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onConfirm();
    }

}
