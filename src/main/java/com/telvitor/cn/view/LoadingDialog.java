/*
 * Shows a bottom-anchored loading dialog with a transparent background, a spinning image and one
 * line of text. The constructor builds the views and starts the spin once. Each showLoading
 * overload rebuilds the rotation and restarts it before show(), and the overload picked decides
 * whether the dialog can be cancelled. dismiss stops the rotation.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private ImageView progress;
    private TextView txtToast;
    private View mContentView;

    RotateAnimation animation;

    public LoadingDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mContentView = mInflater.inflate(R.layout.dialog_loading, null, false);
        progress = mContentView.findViewById(R.id.progress);
        txtToast = mContentView.findViewById(R.id.txtToast);


        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParam);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Rotates 200000 degrees around the image centre over 1000000 ms, which is 200 degrees per
        // second at an even linear speed. One run lasts about 16.7 minutes, and then fillAfter
        // holds the last angle.
        this.animation = new RotateAnimation(0f, 200000f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000000);
        animation.setFillAfter(true);

        animation.setInterpolator(new LinearInterpolator());// 不停顿

        progress.startAnimation(animation);
    }


    public void setTxtToast(String txtToast) {
        this.txtToast.setText(txtToast);
    }

    /**
     * Cancelable variant. Rebuilding the animation here makes a dialog that is shown again after
     * dismiss spin afresh.
     */
    public void showLoading() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.animation = new RotateAnimation(0f, 200000f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000000);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());// 不停顿

        progress.startAnimation(animation);
        show();
    }

    /**
     * The isCancel argument is never read. This variant always blocks back presses and outside
     * taps, so only a dismiss call closes it.
     */
    public void showLoading(boolean isCancel) {

        this.animation = new RotateAnimation(0f, 200000f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000000);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());// 不停顿

        progress.startAnimation(animation);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    public void setText(String txt) {
        txtToast.setText(txt);
    }

    @Override
    public void dismiss() {
        // Closes the window first, then cancels the live rotation and clears it from the image.
        // Exceptions from that cleanup are swallowed.
        super.dismiss();
        if (animation != null) {
            try {
                animation.cancel();
                progress.clearAnimation();
            } catch (Exception e) {
            }
        }
    }

}
