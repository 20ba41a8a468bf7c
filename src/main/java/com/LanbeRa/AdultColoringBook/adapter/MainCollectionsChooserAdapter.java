/*
 * Lists the asset pictures of one category and forwards clicks to OnImageClickListener. refill
 * lets the same adapter switch to another category or context.
 */
package com.LanbeRa.AdultColoringBook.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.LanbeRa.AdultColoringBook.data.CollectionCategory;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;

/** The pictures of one category, each shown with its saved progress where there is one. */
public class MainCollectionsChooserAdapter extends ImageRowAdapter<CollectionObject> {

    private OnImageClickListener mListener;

    public MainCollectionsChooserAdapter(Context context, OnImageClickListener listener, CollectionCategory category) {
        refill(context, listener, category);
    }

    /**
     * Used by the constructor and again to reuse the adapter; it reads the asset folder again each
     * time and redraws every row.
     */
    public void refill(Context context, OnImageClickListener listener, CollectionCategory category) {
        mContext = context;
        mListener = listener;
        mItems = category.getObjects(context);
        notifyDataSetChanged();
    }

    @Override
    protected Bitmap getImage(CollectionObject collectionObject) {
        // fromGallery false shows the progress file when there is one, otherwise the asset, so
        // saved coloring shows up in this list.
        return ImageHandler.loadBitmap(mContext, collectionObject, false);
    }

    @Override
    protected void onItemClick(CollectionObject collectionObject) {
        mListener.onImageClick(collectionObject);
    }

    public interface OnImageClickListener {
        void onImageClick(CollectionObject collectionObject);
    }
}
