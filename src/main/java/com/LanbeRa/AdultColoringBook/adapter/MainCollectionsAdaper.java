/*
 * Lists every CollectionCategory in declaration order, so a row's position equals the category's
 * ordinal. The cover comes from each category's first picture, and clicks go to
 * OnPageClickListener.
 */
package com.LanbeRa.AdultColoringBook.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.LanbeRa.AdultColoringBook.data.CollectionCategory;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;

import java.util.Arrays;
import java.util.List;

/** A row per category: its name, and its first picture as cover where it has pictures. */
public class MainCollectionsAdaper extends ImageRowAdapter<CollectionCategory> {

    private final OnPageClickListener mListener;

    public MainCollectionsAdaper(Context context, OnPageClickListener listener) {
        mContext = context;
        mListener = listener;
        // The enum order sets the row order; the list has a fixed size.
        mItems = Arrays.asList(CollectionCategory.values());
    }

    @Override
    protected Bitmap getImage(CollectionCategory category) {
        // Lists the category's asset folder on every bind; an empty or unreadable folder leaves
        // the cover null.
        List<CollectionObject> objects = category.getObjects(mContext);
        // With fromGallery false, the cover shows saved progress for the first picture when there
        // is any, otherwise its asset.
        return objects.isEmpty() ? null : ImageHandler.loadBitmap(mContext, objects.get(0), false);
    }

    @Override
    protected String getText(CollectionCategory category) {
        return mContext.getString(category.getNameRes());
    }

    @Override
    protected void onItemClick(CollectionCategory category) {
        mListener.onPageClick(category);
    }

    public interface OnPageClickListener {
        void onPageClick(CollectionCategory category);
    }
}
