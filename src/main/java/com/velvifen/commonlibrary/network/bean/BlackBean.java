/*
 * A page of black-list rows shaped like contact rows, where getId gives the uid.
 */
package com.velvifen.commonlibrary.network.bean;

public class BlackBean extends PageBean<BlackBean.ResultBean> {

    public static class ResultBean extends ContactBean.ResultBean {
        public int getId() {
            return getUid();
        }
    }
}
