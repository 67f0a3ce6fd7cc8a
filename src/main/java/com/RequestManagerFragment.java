/*
 * Fragment that forwards its start, stop and destroy callbacks to a LifecycleManager, and
 * low-memory events to a RequestManager when one is set. On attach it fetches a fragment from
 * RequestManagerRetriever for the activity's support fragment manager and joins that fragment's
 * child set. On detach it leaves the set and clears the link.
 */
package com;

import com.bumptech.glide.RequestManager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

public class RequestManagerFragment extends Fragment {
    public final LifecycleManager lifecycle;
    public RequestManager requestManager;
    public final RequestManagerTreeNode treeNode;
    public final HashSet<RequestManagerFragment> childFragments;
    public RequestManagerFragment parentFragment;

    public RequestManagerFragment() {
        super();
        this.treeNode = new FragmentTreeNode();
        this.childFragments = new HashSet<>();
        this.lifecycle = new LifecycleManager();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.parentFragment =
                RequestManagerRetriever.INSTANCE
                        .get(getActivity().getSupportFragmentManager());
        // The retriever can hand back this same fragment, and this check keeps a fragment out of
        // its own child set.
        if (this.parentFragment != this) {
            this.parentFragment.childFragments.add(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycle.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.destroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // requestManager may still be null, and in that case low-memory events are ignored.
        if (this.requestManager != null) {
            this.requestManager.onLowMemory();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check lets onDetach run after a reset link, or after an attach that set no
        // parent, without failing.
        if (this.parentFragment != null) {
            this.parentFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
    }

    public class FragmentTreeNode implements RequestManagerTreeNode {
        FragmentTreeNode() {
        }
    }
}
