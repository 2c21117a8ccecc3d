package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/** One page of system messages; offset is where the next page starts, -1 after the last. */
public class SystemMSgBean {
    private List<ResultBean> result;
    private int offset;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getOffset() {
        return offset;
    }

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
