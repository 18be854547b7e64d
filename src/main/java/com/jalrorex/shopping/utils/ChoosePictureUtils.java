package com.jalrorex.shopping.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import jh.app.android.basiclibrary.Constants;

/**
 * Starts the camera or the gallery for a picture, for result on the given Activity, with the
 * request codes below.
 */
public class ChoosePictureUtils {

    public static final int ALBUM = 1;
    public static final int CAMERA = 2;
    public static final int CUT_PHOTO = 3;

    /**
     * The file the camera writes its photo to, set by openCamera.
     */
    public static Uri imageUri;

    public static void openCamera(Activity activity) {
        imageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), Constants.getPhotoName()));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Giving the Uri as ClipData, with write permission for the camera, keeps it a file Uri:
        // otherwise, for an app targeting below API 30, Android turns EXTRA_OUTPUT into a MediaStore
        // content Uri on start, which needs the media provider (missing under Robolectric).
        intent.setClipData(ClipData.newRawUri(null, imageUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ALBUM);
    }
}
