/*
 * Presents a fixed prompt from the dialog_alert layout, 65 dp above centre, that neither the back
 * key nor an outside tap can close. Confirm only notifies the OnClick set through setOnClick and
 * leaves the dialog open. The close icon and the cancel button both dismiss it. The constructor
 * must run initView before onClick, because onClick attaches listeners to views that initView
 * looks up.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;

public class TipDialog extends Dialog {


    private Context mContext;

    private View mContentView;

    private ImageView imgCancel;



    private TextView tvConfirm;

    private TextView tvCancel;

    private OnClick onClick;



    public TipDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();

    }

    private void initView() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // 获取window的LayoutParams对象
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Negative dp shifts the dialog up from the vertical centre, and dp2px converts the value
        // to pixels for the screen density.
        lp.y = SystemUtils.dp2px(mContext, -65);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null, false);
        imgCancel = mContentView.findViewById(R.id.iv_close);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        tvCancel = mContentView.findViewById(R.id.tv_cancle);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Width is the full screen width reported by SystemUtils, and height wraps the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void onClick() {
        // The close icon and the cancel button behave the same way: each only dismisses.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(view -> {
           // A missing OnClick makes confirm do nothing.
           if (onClick!=null)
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

    public interface OnClick{
        void onConfirm();
    }
}
