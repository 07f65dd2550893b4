/*
 * Static helpers that open the Umeng share panel for plain text, a bitmap or a web link. Each
 * builds a ShareAction for the given activity, attaches the content, sets which platforms appear
 * and opens the panel. The text and bitmap variants pass results to the caller's listener; the
 * link variant sets no callback.
 */
package com.x.ushare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @ClassName ShareUtils
 * @Description 分享入口类
 */
public class ShareUtils {

    /**
     * The private constructor keeps the class to its static helpers.
     */
    private ShareUtils() {
    }

    public static void openShareWithText(Activity activity,String text, UMShareListener umShareListener) {
        new ShareAction(activity)
                .withText("" + text)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open();
    }

    public static void openShareWithBitmap(Activity activity,Bitmap bitmap, UMShareListener umShareListener) {
        // A null bitmap returns early, so no panel opens and the listener is never called.
        if (bitmap == null) {
            return;
        }
        UMImage imagelocal = new UMImage(activity, bitmap);
        //分享面板
        new ShareAction(activity).withMedia(imagelocal)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享
     *
     * @param activity
     * @param url         分享地址
     * @param title       分享标题
     * @param thumanilUrl 分享缩略图
     * @param content     分享描述
     */
    public static void openShareWithUrl(Activity activity, String url, String title, String thumanilUrl, String content) {
        UMImage thumb = null;  //网络图片
        // A null thumbnail URL leaves thumb null, so the link is shared without a thumbnail image.
        if (thumanilUrl != null) {
            thumb = new UMImage(activity, thumanilUrl);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        if (thumb != null) {
            web.setThumb(thumb);  //缩略图
        }
        // TextUtils.isEmpty skips both null and empty descriptions.
        if (!TextUtils.isEmpty(content)) {
            web.setDescription(content);//描述
        }
        //分享面板
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .open();
    }
}
