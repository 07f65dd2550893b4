/*
 * Holds one root directory in a static field set by init and creates a subdirectory under it for
 * each StorageType. getDirectoryByDirType only concatenates strings, so init must run first.
 */
package com.x.lib_common.utils.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用的存储根目录及其下各类目录
 */
public class StorageUtil {
    private static String rootPath;

    private StorageUtil() {
    }

    /**
     * @param path 根目录; 为 null 时用应用的外部文件目录, 没有外部存储时用内部文件目录
     */
    public static void init(Context context, String path) {
        if (path == null) {
            File dir = isExternalStorageExist() ? context.getExternalFilesDir(null) : null;
            path = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        // The root is kept with a trailing slash: a path of /data/app becomes /data/app/, and its
        // image directory becomes /data/app/image/.
        rootPath = path.endsWith("/") ? path : path + "/";
        for (StorageType type : StorageType.values()) {
            new File(rootPath + type.getStoragePath()).mkdirs();
        }
    }

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getDirectoryByDirType(StorageType type) {
        return rootPath + type.getStoragePath();
    }
}
