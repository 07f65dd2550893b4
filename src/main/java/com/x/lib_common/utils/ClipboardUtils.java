/*
 * Wraps the system clipboard service. The three copy overloads set plain text, a Uri or an Intent
 * as the primary clip, replacing whatever was there. The three readers return data from the first
 * item of the primary clip only when the clip description carries the matching MIME type, and
 * return null otherwise. Every method fetches the ClipboardManager afresh from the given context,
 * so no state is kept between calls.
 */
package com.x.lib_common.utils;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ClipboardUtils {
    /**
     * 复制文本至剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the text itself is stored.
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * 复制Uri至剪贴板
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copy(Context context, Uri uri) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content resolver lets ClipData look up the Uri's MIME types for the clip
        // description.
        cmb.setPrimaryClip(ClipData.newUri(context.getContentResolver(), null, uri));
    }

    /**
     * 复制Intent至剪贴板
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copy(Context context, Intent intent){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newIntent(null, intent));
    }

    /**
     * 获得剪贴板中的文本信息
     */
    public static String getText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clip at all there is nothing to read, so null is returned.
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }
        // A clip whose description lacks text/plain gives null, even if one of its items could be
        // turned into text.
        if (!clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first item is read; coerceToText returns a CharSequence, which
            // String.valueOf converts to a String.
            return String.valueOf(clipData.getItemAt(0).coerceToText(context));
        }
        return null;
    }

    /**
     * 获得剪贴板中的 Uri
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Uri getUri(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }

        // The description must list text/uri-list, so a plain-text clip that holds a URL string
        // gives null.
        if (!clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)) {
            return null;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();

        if (clipData != null) {
            int count = clipData.getItemCount();

            if (count > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                // getUri returns null when the first item holds no Uri.
                return item.getUri();
            }
        }
        return null;
    }

    /**
     * 获得剪贴板中的Intent
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Intent getIntent(Context context) {
        ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }

        // ClipData.newIntent sets this Intent MIME type, so clips made by copy(Context, Intent)
        // pass this check.
        if (!clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_INTENT)) {
            return null;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null) {
            int count = clipData.getItemCount();
            if (count > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                return item.getIntent();
            }
        }
        return null;
    }
}
