/*
 * Binds the nav_header layout, a ConstraintLayout root with TextViews logo and version, to typed
 * final fields. inflate produces the tree, and bind fetches both IDs or throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class NavHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView logo;

    @NonNull
    public final TextView version;

    private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logo,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.logo = logo;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then adds it to the parent itself
     * when asked. A null parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * logo is checked before version, so only logo is reported when both are missing. A root that
     * is not a ConstraintLayout throws ClassCastException at construction.
     */
    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.logo;
            TextView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            return new NavHeaderBinding((ConstraintLayout) rootView, logo, version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
