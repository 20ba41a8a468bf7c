/*
 * Two-button rating prompt: the positive button calls onRateClick, and any other click calls
 * onLaterClick on the listener given to setListener.
 */
package com.LanbeRa.AdultColoringBook.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.LanbeRa.AdultColoringBook.R;

/** Asks the user to rate the app now or later. */
public class RateDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * A plain field that is not kept across recreation, so a recreated dialog needs setListener
     * again before a click arrives.
     */
    private OnRateListener mListener;

    public static RateDialog newInstance() {
        return new RateDialog();
    }

    public void setListener(OnRateListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.rate)
                .setPositiveButton(R.string.rate, this)
                .setNegativeButton(R.string.later, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button counts as rating; the negative button takes the other branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListener.onRateClick();
        } else {
            mListener.onLaterClick();
        }
    }

    public interface OnRateListener {
        void onLaterClick();

        void onRateClick();
    }
}
