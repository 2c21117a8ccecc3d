/*
 * A page of user rows from the relation and user endpoints. Gson fills each row's uid, nickname
 * and head image URL, and they are read through getters.
 */
package com.velvifen.commonlibrary.network.bean;

public class ContactBean extends PageBean<ContactBean.ResultBean> {

    public static class ResultBean {
        private int uid;
        private String nickname;
        private String headImage;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImage() {
            return headImage;
        }
    }
}
