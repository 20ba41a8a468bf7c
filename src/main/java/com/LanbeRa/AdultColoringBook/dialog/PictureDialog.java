/*
 * Base for the picture dialogs. withObject stores the picture in the fragment arguments, where it
 * survives recreation. createDialog builds an AlertDialog that shows the picture with three
 * buttons, and every button click goes to the subclass's onClick.
 */
package com.LanbeRa.AdultColoringBook.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.data.CollectionObject;
import com.LanbeRa.AdultColoringBook.data.ImageHandler;

/** Base of the dialogs about one picture: the picture above Continue, a middle button and Share. */
abstract class PictureDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private static final String ARG_OBJECT = "collection_object";

    /**
     * The fragment manager keeps arguments across recreation, which fields are not, so
     * getCollectionObject reads the picture back from them.
     */
    static <T extends PictureDialog> T withObject(T dialog, CollectionObject collectionObject) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_OBJECT, collectionObject);
        dialog.setArguments(args);
        return dialog;
    }

    CollectionObject getCollectionObject() {
        return (CollectionObject) requireArguments().getSerializable(ARG_OBJECT);
    }

    /**
     * Positive is Continue, neutral is the subclass's middle action and negative is Share;
     * subclasses tell them apart by the which code.
     */
    Dialog createDialog(boolean fromGallery, int middleButtonText) {
        ImageView imageView = new ImageView(getContext());
        // fromGallery picks the gallery copy or the saved progress, with the asset as the
        // fallback.
        imageView.setImageBitmap(ImageHandler.loadBitmap(getContext(), getCollectionObject(), fromGallery));
        return new AlertDialog.Builder(getContext())
                .setView(imageView)
                .setPositiveButton(R.string.continue_coloring, this)
                .setNeutralButton(middleButtonText, this)
                .setNegativeButton(R.string.share, this)
                .create();
    }
}
