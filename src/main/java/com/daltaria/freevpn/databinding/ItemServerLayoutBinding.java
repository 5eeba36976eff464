/*
 * Binds the item_server_layout layout, whose root is a CardView, to typed fields for its two
 * AppCompatImageViews and three TextViews. inflate inflates the layout detached, adds it to a
 * parent when asked, and passes the root to bind. bind finds each ID under the root in field order
 * and builds the object only when all five exist. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class ItemServerLayoutBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout-rooted bindings in this package, the root here is a CardView,
     * and getRoot returns that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView arrow;

    /**
     * Its layout ID is connected_devices, in snake_case.
     */
    @NonNull
    public final TextView connectedDevices;

    @NonNull
    public final AppCompatImageView flag;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemServerLayoutBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView arrow, @NonNull TextView connectedDevices,
            @NonNull AppCompatImageView flag, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.connectedDevices = connectedDevices;
        this.flag = flag;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView with NullPointerException.
     */
    @NonNull
    public static ItemServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_server_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The CardView cast at construction throws ClassCastException when the root is another type,
     * but only after all five lookups have succeeded.
     */
    @NonNull
    public static ItemServerLayoutBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.arrow;
            AppCompatImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.connected_devices;
            TextView connectedDevices = rootView.findViewById(id);
            if (connectedDevices == null) {
                break missingId;
            }

            id = R.id.flag;
            AppCompatImageView flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemServerLayoutBinding((CardView) rootView, arrow, connectedDevices, flag,
                    subtitle, title);
        }
        // For example, a missing subtitle leaves id at R.id.subtitle, so the message names
        // id/subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
