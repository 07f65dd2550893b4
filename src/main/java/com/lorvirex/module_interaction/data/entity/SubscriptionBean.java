/*
 * Holds one page of articles: totalPage plus the entries, each with a title, a publish time and a
 * url string.
 */
package com.lorvirex.module_interaction.data.entity;

import java.util.List;

/**
 * 官方公众号/微博文章 (一页)
 */
public class SubscriptionBean {

    /**
     * totalPage : 2
     * list : [{"title":"...","publishTime":"2024-05-06","url":"http://..."}]
     */

    private int totalPage;
    /**
     * Stays null unless it is filled. SubscriptionAdapter shows a null list as no rows.
     */
    private List<ListBean> list;

    /**
     * Compare this with the number of the page already loaded to decide whether a further page
     * exists.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String publishTime;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
