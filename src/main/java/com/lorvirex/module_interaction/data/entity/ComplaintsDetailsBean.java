/*
 * Carries one letter's title, its body and the reply to it, each as a single string.
 */
package com.lorvirex.module_interaction.data.entity;

/**
 * 信件详情及回复
 */
public class ComplaintsDetailsBean {

    /**
     * newsTitle : 关于夜间施工噪音的投诉
     * content : <p>...</p>
     * replyContent : <p>...</p> (未回复时为 "")
     */

    private String newsTitle;
    private String content;
    /**
     * Check it for both null and empty, since a letter without a reply may carry either.
     */
    private String replyContent;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
