/*
 * Lists the picture categories, each with a string resource for its title. getObjects turns the
 * asset folder that is named exactly like the constant into CollectionObjects.
 */
package com.LanbeRa.AdultColoringBook.data;

import android.content.Context;
import android.util.Log;

import com.LanbeRa.AdultColoringBook.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The categories of the Collections page. Each one's pictures are in assets/<its name>/. */
public enum CollectionCategory {
    /**
     * Constant names are also the asset and save folder names, and their order sets list
     * positions, so renaming or reordering changes where pictures are found and which row opens
     * which category.
     */
    OUR_GAMES(R.string.category_games),
    BIRDS(R.string.category_birds),
    FLORAS(R.string.category_floras),
    MANDALAS(R.string.category_mandala),
    ANIMALS(R.string.category_animals),
    OWLS(R.string.category_owls),
    ZODIAC(R.string.category_zodiac),
    SEAWORLD(R.string.category_seaworld);

    private final int mNameRes;

    CollectionCategory(int nameRes) {
        mNameRes = nameRes;
    }

    public int getNameRes() {
        return mNameRes;
    }

    public List<CollectionObject> getObjects(Context context) {
        List<CollectionObject> objects = new ArrayList<>();
        try {
            // An IOException is logged and the list built so far is returned, so callers never see
            // the exception.
            for (String fileName : context.getAssets().list(name())) {
                objects.add(new CollectionObject(this, fileName));
            }
        } catch (IOException e) {
            Log.e("error", e.toString());
        }
        return objects;
    }
}
