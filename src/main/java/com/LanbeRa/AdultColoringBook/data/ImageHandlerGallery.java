package com.LanbeRa.AdultColoringBook.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The gallery copies of colored pictures, kept as PNGs under files/gallery/. */
public class ImageHandlerGallery {

    private static final String FOLDER = "gallery";

    public static File getFile(Context context, CollectionObject collectionObject) {
        // Same relative path as the progress file but under a different root, so a picture has at
        // most one gallery copy.
        return ImageHandler.getFile(context, FOLDER, collectionObject);
    }

    public static void saveImage(Context context, CollectionObject collectionObject, Bitmap bitmap) {
        ImageHandler.save(getFile(context, collectionObject), bitmap);
    }

    public static void deleteImage(Context context, CollectionObject collectionObject) {
        getFile(context, collectionObject).delete();
    }

    public static List<CollectionObject> getImages(Context context) {
        List<CollectionObject> images = new ArrayList<>();
        for (CollectionCategory category : CollectionCategory.values()) {
            // File.list returns null when the category folder does not exist or can't be read, and
            // that category is skipped.
            String[] fileNames = new File(context.getFilesDir(), FOLDER + "/" + category.name()).list();
            if (fileNames != null) {
                // File.list gives no defined order, so sorting keeps row positions stable;
                // categories stay in enum order.
                Arrays.sort(fileNames);
                for (String fileName : fileNames) {
                    images.add(new CollectionObject(category, fileName));
                }
            }
        }
        return images;
    }
}
