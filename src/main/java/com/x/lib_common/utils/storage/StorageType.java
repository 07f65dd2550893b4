/*
 * Storage subdirectory names, each ending in a slash so that root, path and file name join
 * directly.
 */
package com.x.lib_common.utils.storage;

/**
 * 存储目录种类
 */
public enum StorageType {
    TYPE_AUDIO("audio/"),
    TYPE_IMAGE("image/"),
    TYPE_TEMP("temp/");

    private final String path;

    StorageType(String path) {
        this.path = path;
    }

    public String getStoragePath() {
        return path;
    }
}
