package com.lorvirex.module_weather.data.entity;

import java.util.List;

/**
 * One page of app messages (api/publish/appMessagePush). firstPage tells a refresh result from a
 * load-more result, totalPage where load-more ends.
 */
public class MsgBean {
    private List<ListBean> list;
    private int pageNumber;
    private int pageSize;
    private int totalRow;
    private int totalPage;
    private boolean firstPage;
    private boolean lastPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    /**
     * One message. createDate is "yyyy-MM-dd HH:mm:ss", as TimeUtil.currentTime() gives it
     * for the rows the app adds itself.
     */
    public static class ListBean {
        private String content;
        private String createDate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
