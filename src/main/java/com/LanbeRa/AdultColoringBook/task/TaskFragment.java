/*
 * Defers callbacks until the fragment is attached. runTaskCallback runs a callback at once when
 * there is an activity, otherwise it queues it, and onAttach runs the queue in order.
 */
package com.LanbeRa.AdultColoringBook.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Runs a callback at once while attached to the activity, else keeps it until attached. */
public class TaskFragment extends Fragment {

    private final List<Runnable> mPendingCallbacks = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        for (Runnable callback : mPendingCallbacks) {
            callback.run();
        }
        // Cleared after the loop, so each queued callback runs exactly once.
        mPendingCallbacks.clear();
    }

    protected void runTaskCallback(Runnable callback) {
        if (getActivity() != null) {
            callback.run();
        } else {
            mPendingCallbacks.add(callback);
        }
    }
}
