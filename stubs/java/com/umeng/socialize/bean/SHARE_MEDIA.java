/*
 * Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms this project names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
