package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/** One page of users; offset is the next page's start, -1 after the last. */
public class ContactBean {
    private List<ResultBean> result;
    private int offset;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getOffset() {
        return offset;
    }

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
