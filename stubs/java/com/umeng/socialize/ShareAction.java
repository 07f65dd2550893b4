/*
 * Stand-in for UMeng share's ShareAction (com.umeng.socialize): open() hands the text, image or
 * link to the platform's share chooser (ACTION_SEND) and tells the listener. A bitmap is written
 * to the cache and handed on through the app's FileProvider.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        // The library shows its own board of the listed platforms and reports the one picked; here
        // the first listed, or null, is reported whichever app the user chooses.
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            if (web != null) {
                send.putExtra(Intent.EXTRA_TEXT, web.toShareText());
            } else if (text != null) {
                send.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (image != null && image.getBitmap() != null) {
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, saveBitmap(image.getBitmap()));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (image != null && image.getUrl() != null) {
                send.putExtra(Intent.EXTRA_TEXT, image.getUrl());
            }
            activity.startActivity(Intent.createChooser(send, "分享到"));
            if (listener != null) {
                // Called as soon as the chooser opens, not when a share completes as in the
                // library; onCancel is never called.
                listener.onResult(platform);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    private Uri saveBitmap(Bitmap bitmap) throws Exception {
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share.png");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".share", file);
    }
}
