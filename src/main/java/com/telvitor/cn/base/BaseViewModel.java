/*
 * Holds an IView that subclasses can read, and callers can replace, through final accessors; the
 * constructor sets the first one.
 */
package com.telvitor.cn.base;

import androidx.lifecycle.ViewModel;

import com.rallara.common.base.IView;

/**
 * 基类
 */
public class BaseViewModel extends ViewModel {

    private IView view;

    public BaseViewModel(IView view) {
        this.view = view;
    }

    public final IView getView() {
        return view;
    }

    public final void setView(IView iView) {
        this.view = iView;
    }

}
