/*
 * Asks for a file name in a dialog that cannot be cancelled, and hands a non-empty entry to the
 * OnClick set through setOnClick. initView inflates the layout and sets a 15 dp upward offset from
 * the centre. onClick then wires confirm and cancel, so it relies on initView having run first.
 * Confirm does not dismiss the dialog; cancel does.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

public class RenameDialog extends Dialog {


    private Context mContext;

    private View mContentView;

    private TextView tvConfirm;

    private TextView tvCancel;

    private EditText edtContent;

    private OnClick onClick;


    public RenameDialog(Context context) {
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
        // Moves the dialog up 15 dp, converted to pixels, from its vertical-centre position.
        lp.y = SystemUtils.dp2px(mContext, -15);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null, false);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        tvCancel = mContentView.findViewById(R.id.tv_cancle);
        edtContent = mContentView.findViewById(R.id.edt_content);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void onClick() {
        tvConfirm.setOnClickListener(view -> {
            String content = edtContent.getText().toString();
            // An empty field shows a toast and stops. Otherwise the text is passed as typed, so
            // leading or trailing spaces are kept.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入文件名称");
                return;
            }
            // With no OnClick set, a valid confirm does nothing and the dialog stays open.
            if (onClick != null)
                onClick.onConfirm(content);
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
        void onConfirm(String content);
    }
}
