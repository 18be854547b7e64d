package com.jalrorex.shopping.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Image helpers.
 */
public class ImageTool {

    /**
     * The file Uri of the path, or null for a null path.
     */
    public static Uri getUriByPath(Context context, String path) {
        if (path == null) {
            return null;
        }
        return Uri.fromFile(new File(path));
    }
}
