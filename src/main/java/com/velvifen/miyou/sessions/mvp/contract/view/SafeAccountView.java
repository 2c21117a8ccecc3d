/*
 * Told by SafeAccountPresenter once the server answers an account cancellation.
 */
package com.velvifen.miyou.sessions.mvp.contract.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface SafeAccountView extends IBaseView {

    void onAccountCancelled();
}
