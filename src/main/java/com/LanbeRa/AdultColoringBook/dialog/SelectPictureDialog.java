/*
 * Dialog for a picture with saved progress. It shows the progress version and maps positive to
 * continue, neutral to a new coloring and negative to share, each through OnSelectPictureListener.
 */
package com.LanbeRa.AdultColoringBook.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;

/** For a picture with saved progress: continue it, start it anew, or share it. */
public class SelectPictureDialog extends PictureDialog {

    /**
     * Set by the caller after newInstance. As a field rather than an argument, it is lost when the
     * fragment is recreated.
     */
    private OnSelectPictureListener mListener;

    public static SelectPictureDialog newInstance(CollectionObject collectionObject) {
        return withObject(new SelectPictureDialog(), collectionObject);
    }

    public void setListener(OnSelectPictureListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // false shows the saved progress, or the asset if there is none; the middle button reads
        // New coloring.
        return createDialog(false, R.string.new_coloring);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive or neutral is handled as Share.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListener.onContinueClick();
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            mListener.onNewClick();
        } else {
            mListener.onShareClick();
        }
    }

    public interface OnSelectPictureListener {
        void onContinueClick();

        void onNewClick();

        void onShareClick();
    }
}
