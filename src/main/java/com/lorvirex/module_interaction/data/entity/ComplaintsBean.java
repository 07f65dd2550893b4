/*
 * Holds one parsed page of the letter list: a total plus the entries, each with a numeric id, a
 * title and a date string.
 */
package com.lorvirex.module_interaction.data.entity;

import java.util.List;

/**
 * 信件列表 (一页)
 */
public class ComplaintsBean {

    /**
     * total : 3
     * data : [{"newsID":1024,"newsTitle":"...","newsDate":"2024-05-06"}]
     */

    /**
     * 总页数
     */
    private int total;
    /**
     * Stays null unless it is filled. ComplaintsAdapter treats a null list as empty.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list rows never show this value. They display only the title and the date.
         */
        private int newsID;
        private String newsTitle;
        /**
         * 写信日期
         */
        private String newsDate;

        public int getNewsID() {
            return newsID;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsDate() {
            return newsDate;
        }
    }
}
