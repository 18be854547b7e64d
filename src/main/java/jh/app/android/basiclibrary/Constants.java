package jh.app.android.basiclibrary;

import android.os.Environment;

import java.io.File;

/**
 * Shared constants: the folder the app keeps its pictures in, and names for new pictures.
 */
public class Constants {

    public static String MAIN_PATH = Environment.getExternalStorageDirectory().getPath() + "/shopping";

    /**
     * A new picture name from the current time, e.g. "IMG_1700000000000.jpg". MAIN_PATH is created
     * here if missing, so a file of this name can be written there.
     */
    public static String getPhotoName() {
        new File(MAIN_PATH).mkdirs();
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
