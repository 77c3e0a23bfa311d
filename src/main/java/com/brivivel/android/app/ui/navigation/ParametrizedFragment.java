package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * A fragment opened with params, kept in its arguments so that they outlive its recreation.
 */
public interface ParametrizedFragment<T extends Serializable> {

    String ARG_PARAMS = "params";

    /**
     * Gives the fragment its params; returns the fragment.
     */
    static <F extends Fragment & ParametrizedFragment<T>, T extends Serializable> F withParams(F fragment, T params) {
        Bundle arguments = new Bundle();
        // params must be Serializable to outlive recreation. Any earlier arguments are replaced.
        arguments.putSerializable(ARG_PARAMS, params);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    default T getParams(Fragment fragment) {
        // Throws NullPointerException when the fragment got no arguments. A wrong type fails only
        // where the result is used.
        return (T) fragment.getArguments().getSerializable(ARG_PARAMS);
    }
}
