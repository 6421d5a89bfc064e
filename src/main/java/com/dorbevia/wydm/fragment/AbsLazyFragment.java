/*
 * Base page. onCreateView inflates getLayoutId() and passes the root view to initView, and the
 * first onResume then calls loadData. The loaded flag belongs to the fragment instance. A view
 * rebuilt later on the same instance therefore does not load again, while a new instance loads
 * once more.
 */
package com.dorbevia.wydm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId(), hands it to initView, and loads the data once, the first time the page
 * shows.
 */
public abstract class AbsLazyFragment extends Fragment {

    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before calling loadData, so later resumes, such as returning from
        // another screen, skip the load.
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public abstract void initView(View rootView);

    public abstract void loadData();

    public abstract int getLayoutId();
}
