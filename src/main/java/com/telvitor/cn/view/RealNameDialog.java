/*
 * Collects a name and an ID number in a dialog that cannot be cancelled, and passes them on only
 * after local checks. A tap on the ll_change_voice row first checks that neither field is empty,
 * then checks the ID with isValidID. It shows a toast and stops at the first failure. Only when
 * both checks pass does it call OnClick.onConfirm with the name first and the id second. The close
 * icon only dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

/**
 * 实名认证的弹窗
 */
public class RealNameDialog extends Dialog {


    private Context mContext;

    private View mContentView;

    private ImageView imgCancel;

    private LinearLayout llChangeVoice;

    private OnClick onClick;

    private EditText edtId;


    private EditText edtName;

    public RealNameDialog(Context context) {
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
        // Offsets the dialog 65 dp up from its vertical-centre position, converted to pixels for
        // the device.
        lp.y = SystemUtils.dp2px(mContext, -65);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_real_name, null, false);
        imgCancel = mContentView.findViewById(R.id.iv_close);
        llChangeVoice = mContentView.findViewById(R.id.ll_change_voice);
        edtId = mContentView.findViewById(R.id.edt_id);
        edtName = mContentView.findViewById(R.id.edt_name);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void onClick() {
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        llChangeVoice.setOnClickListener(view -> {
            String id = edtId.getText().toString();
            String name = edtName.getText().toString();
            // TextUtils.isEmpty treats only a zero-length string as missing. A name made of spaces
            // counts as filled in.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请填写完整信息");
                return;
            }
            boolean validID = isValidID(id);
            if (!validID) {
                ToastUtils.showToast("身份证不对，请重新输入");
                return;
            }

            // With no OnClick set, valid input is dropped silently. Note that the arguments go in
            // name-then-id order, the reverse of the order in which the fields were read.
            if (onClick != null)
                onClick.onConfirm( name,id);
        });
    }

    /**
     * Checks shape only: exactly 18 characters, 17 digits, then a digit or X in either case. For
     * example, 12345678901234567X passes, while the same digits ending in Y fail. No check digit
     * is computed.
     */
    public static boolean isValidID(String id) {
        // Null or a wrong length returns false before matches runs, so matches never sees null.
        if (id == null || id.length() != 18) {
            return false;
        }
        return id.matches("\\d{17}(\\d|X|x)");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onConfirm(String name,String id);
    }
}
