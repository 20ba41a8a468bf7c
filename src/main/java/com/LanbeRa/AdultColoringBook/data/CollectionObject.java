package com.LanbeRa.AdultColoringBook.data;

import java.io.Serializable;

/** One picture of a category: the file assets/<category>/<file name>. */
public class CollectionObject implements Serializable {

    private final CollectionCategory mCategory;
    private final String mFileName;

    public CollectionObject(CollectionCategory category, String fileName) {
        mCategory = category;
        mFileName = fileName;
    }

    /** The picture's path under assets, and under the folders of saved copies. */
    public String getPath() {
        return mCategory.name() + "/" + mFileName;
    }
}
