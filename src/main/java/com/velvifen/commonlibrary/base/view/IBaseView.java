/*
 * What a presenter needs from its screen: a Context and an error sink.
 */
package com.velvifen.commonlibrary.base.view;

import android.content.Context;

public interface IBaseView {

    Context getContext();

    void onError(String msg, int code);
}
