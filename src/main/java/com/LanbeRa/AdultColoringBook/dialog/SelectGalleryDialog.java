/*
 * Dialog for a gallery copy. It shows the gallery version of the picture and maps positive to
 * continue, neutral to delete and negative to share, each through OnSelectPictureListener.
 */
package com.LanbeRa.AdultColoringBook.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;

/** For a gallery copy: continue coloring it, delete it, or share it. */
public class SelectGalleryDialog extends PictureDialog {

    /**
     * Set by the caller after newInstance. As a field rather than an argument, it is lost when the
     * fragment is recreated.
     */
    private OnSelectPictureListener mListener;

    public static SelectGalleryDialog newInstance(CollectionObject collectionObject) {
        return withObject(new SelectGalleryDialog(), collectionObject);
    }

    public void setListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // true shows the gallery copy rather than the progress file; the middle button reads
        // Delete.
        return createDialog(true, R.string.delete);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive or neutral is handled as Share.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListener.onContinueClick();
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            mListener.onDeleteClick();
        } else {
            mListener.onShareClick();
        }
    }

    public interface OnSelectPictureListener {
        void onContinueClick();

        void onDeleteClick();

        void onShareClick();
    }
}
