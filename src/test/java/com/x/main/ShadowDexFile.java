/*
 * A Robolectric shadow that replaces DexFile's constructor, loadDex, entries and close, so nothing
 * is read from a dex. Each instance that loadDex hands back builds its entries by scanning the
 * class path for the routes folder, whether that folder sits in a directory or inside a jar.
 */
package com.x.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Robolectric has no dex files: ARouter lists its route tables through DexFile, so this shadow
 * lists the classes under com/alibaba/android/arouter/routes on the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Empty on purpose: the file name is ignored and nothing is opened.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Paths and flags are ignored; each call returns a new shadow-backed instance.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // getResources returns every class-path root that holds the folder, so names from all of
        // them are merged into one list.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.toURI()).listFiles();
                // listFiles returns null when the path can't be listed, and that is treated as
                // empty. Only direct children are taken, not subfolders.
                for (File file : files == null ? new File[0] : files) {
                    addClass(names, ROUTES + "/" + file.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    // Unlike the directory branch, this prefix match also takes entries in nested
                    // folders. Roots with any other protocol are skipped.
                    if (entry.getName().startsWith(ROUTES + "/")) {
                        addClass(names, entry.getName());
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    /**
     * Does nothing: the shadow holds no open file.
     */
    @Implementation
    protected void close() {
    }

    private static void addClass(List<String> names, String path) {
        if (path.endsWith(".class")) {
            // For example, ".../arouter/routes/Foo.class" becomes
            // "com.alibaba.android.arouter.routes.Foo". Entries that are not class files are
            // skipped.
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
