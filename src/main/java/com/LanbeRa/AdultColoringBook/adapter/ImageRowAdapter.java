/*
 * Shared row logic for the image lists. Subclasses fill mContext and mItems and supply an image,
 * an optional caption and a click action per item; this class inflates item_image rows and binds
 * them. getImage is called on every bind, so any loading a subclass does happens on the main
 * thread for each row shown.
 */
package com.LanbeRa.AdultColoringBook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.LanbeRa.AdultColoringBook.R;

import java.util.List;

/** Base of the three lists: a row shows an item's image and text, and a click hands the item on. */
public abstract class ImageRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclasses have to set these before the list asks for its size, because getItemCount reads
     * mItems directly.
     */
    protected Context mContext;
    protected List<T> mItems;

    protected abstract Bitmap getImage(T item);

    /** Pictures have no caption. */
    protected String getText(T item) {
        return null;
    }

    protected abstract void onItemClick(T item);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous holder; the row's views are looked up with findViewById on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T item = mItems.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.item_image)).setImageBitmap(getImage(item));
        ((TextView) holder.itemView.findViewById(R.id.item_text)).setText(getText(item));
        // A new listener on each bind, so a recycled row reports the item it was bound to last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item);
            }
        });
    }
}
