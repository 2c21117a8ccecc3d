package com.velvifen.commonlibrary.base.mvp;

import android.app.Activity;
import android.view.View;

import butterknife.Unbinder;

/** Base of the screens' generated bindings; AbsBaseActivity binds no views of its own. */
public class BaseActivity_ViewBinding implements Unbinder {

    public BaseActivity_ViewBinding(Activity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
