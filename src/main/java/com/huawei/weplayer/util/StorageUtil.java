/*
 * Deletes a file, or a directory together with everything under it.
 */
package com.huawei.weplayer.util;

import java.io.File;

/**
 * 文件删除
 */
public class StorageUtil {

    /**
     * 删除文件或目录(含子文件)，不存在时返回false
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A missing path returns false without attempting a delete.
        return file.exists() && delete(file);
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory; their
                // results are ignored, so a leftover child shows up only as the parent's failure.
                delete(child);
            }
        }
        return file.delete();
    }
}
