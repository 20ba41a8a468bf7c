package com.LanbeRa.AdultColoringBook.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs callbacks only while the fragment is attached to its activity. A callback that comes while
 * it is detached is kept and run once the fragment is attached again.
 */
public class TaskFragment extends Fragment {

    private final List<Runnable> mPendingCallbacks = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        for (Runnable callback : mPendingCallbacks) {
            callback.run();
        }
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
