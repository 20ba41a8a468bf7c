package com.LanbeRa.AdultColoringBook.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The coloring progress of each picture, kept as a PNG under files/progress/. */
public class ImageHandler {

    private static final String FOLDER = "progress";

    static File getFile(Context context, String folder, CollectionObject collectionObject) {
        return new File(context.getFilesDir(), folder + "/" + collectionObject.getPath());
    }

    static void save(File file, Bitmap bitmap) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("error", e.toString());
        }
    }

    /** The saved progress, or null when the picture has none. */
    public static File getFileSavedObject(Context context, CollectionObject collectionObject) {
        File file = getFile(context, FOLDER, collectionObject);
        return file.exists() ? file : null;
    }

    public static void saveImage(Context context, CollectionObject collectionObject, Bitmap bitmap) {
        save(getFile(context, FOLDER, collectionObject), bitmap);
    }

    public static void deleteImage(Context context, CollectionObject collectionObject) {
        getFile(context, FOLDER, collectionObject).delete();
    }

    /** The gallery copy when fromGallery, else the saved progress (null when there is none). */
    public static File getSavedFile(Context context, CollectionObject collectionObject, boolean fromGallery) {
        return fromGallery ? ImageHandlerGallery.getFile(context, collectionObject) : getFileSavedObject(context, collectionObject);
    }

    /** Decodes the saved file, or else the picture in assets. */
    public static Bitmap loadBitmap(Context context, CollectionObject collectionObject, boolean fromGallery) {
        File file = getSavedFile(context, collectionObject, fromGallery);
        if (file != null) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        try (InputStream in = context.getAssets().open(collectionObject.getPath())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("error", e.toString());
            return null;
        }
    }
}
