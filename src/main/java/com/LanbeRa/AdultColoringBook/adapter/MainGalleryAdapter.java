/*
 * Lists the gallery copies found on disk and forwards clicks to OnImageClickListener. refill scans
 * the gallery folders again, so deleted or newly saved copies appear.
 */
package com.LanbeRa.AdultColoringBook.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;
import com.LanbeRa.AdultColoringBook.data.ImageHandlerGallery;

/** The gallery copies that ImageHandlerGallery keeps. */
public class MainGalleryAdapter extends ImageRowAdapter<CollectionObject> {

    private OnImageClickListener mListener;

    public MainGalleryAdapter(Context context, OnImageClickListener listener) {
        refill(context, listener);
    }

    /**
     * Swaps the listener, then scans again; the one-argument form keeps the current listener.
     */
    public void refill(Context context, OnImageClickListener listener) {
        mListener = listener;
        refill(context);
    }

    public void refill(Context context) {
        mContext = context;
        // A fresh list on each call: categories in enum order, file names sorted within each
        // category.
        mItems = ImageHandlerGallery.getImages(context);
        notifyDataSetChanged();
    }

    @Override
    protected Bitmap getImage(CollectionObject collectionObject) {
        // fromGallery true reads each item's gallery copy.
        return ImageHandler.loadBitmap(mContext, collectionObject, true);
    }

    @Override
    protected void onItemClick(CollectionObject collectionObject) {
        mListener.onImageClick(collectionObject);
    }

    public interface OnImageClickListener {
        void onImageClick(CollectionObject collectionObject);
    }
}
