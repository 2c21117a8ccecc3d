/*
 * A page of system messages, each with a title, content, a time kept as text, and a url. The
 * offset rule comes from PageBean.
 */
package com.velvifen.commonlibrary.network.bean;

public class SystemMSgBean extends PageBean<SystemMSgBean.ResultBean> {

    public static class ResultBean {
        private String title;
        private String content;
        private String time;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
