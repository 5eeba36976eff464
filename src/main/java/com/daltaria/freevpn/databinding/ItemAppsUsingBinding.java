/*
 * Binds the item_apps_using layout, a ConstraintLayout root holding a SwitchCompat with ID
 * activate and an ImageView with ID icon. inflate creates the tree, and bind resolves both IDs or
 * throws NullPointerException naming the first one missing.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class ItemAppsUsingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat activate;

    @NonNull
    public final ImageView icon;

    private ItemAppsUsingBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat activate, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.activate = activate;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppsUsingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent while not attaching lets the root get layout params for that parent type.
     * With attachToParent true the parent must be non-null.
     */
    @NonNull
    public static ItemAppsUsingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_apps_using, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks activate before icon, so if both are absent only activate is named. A root that is
     * not a ConstraintLayout makes the cast at construction throw ClassCastException.
     */
    @NonNull
    public static ItemAppsUsingBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.activate;
            SwitchCompat activate = rootView.findViewById(id);
            if (activate == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new ItemAppsUsingBinding((ConstraintLayout) rootView, activate, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
