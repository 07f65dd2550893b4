/*
 * Deletes everything inside the app's internal and external cache directories and inside any extra
 * paths given, keeping the directories themselves.
 */
package com.x.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 清理缓存: 内部与外部缓存目录, 以及给出的额外路径。设置和数据库保留。
 */
public class CleanUtils {
    private CleanUtils() {
    }

    public static void cleanApplicationDatas(Context context, String... filePaths) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        for (String path : filePaths) {
            if (!TextUtils.isEmpty(path)) {
                deleteContents(new File(path));
            }
        }
    }

    private static void deleteContents(File dir) {
        // dir is null when there is no external cache, and listFiles is null for a missing
        // directory or a plain file; in either case nothing is deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first, since File.delete removes a directory only when it is empty.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
