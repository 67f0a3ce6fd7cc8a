package com;

import androidx.fragment.app.FragmentManager;

/**
 * Finds the request manager fragment of a fragment manager, adding one when there is none.
 */
public class RequestManagerRetriever {
    public static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();
    public static final String TAG = "com.bumptech.glide.manager";

    public RequestManagerFragment get(FragmentManager fragmentManager) {
        RequestManagerFragment fragment = (RequestManagerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestManagerFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
