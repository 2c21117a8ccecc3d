/*
 * Marker type for presenters, with a nested pair of success and failure callbacks.
 */
package com.velvifen.commonlibrary.base.presenter;

public interface BasePresenter {

    interface Action<T> {
        void successCallback(T t);

        void failureCallback(String msg, int code);
    }
}
