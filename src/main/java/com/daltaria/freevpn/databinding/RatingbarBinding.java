/*
 * Binds the ratingbar layout, a LinearLayout root holding two Buttons, a RatingBar and two
 * TextViews, to typed final fields. inflate creates the tree and passes its root to bind. bind
 * looks up five IDs and throws NullPointerException naming the first one missing. rateParent is
 * never looked up, because it is the root itself.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class RatingbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCanRating;

    @NonNull
    public final Button btnSubRating;

    /**
     * Same object as rootView. bind assigns the root rather than a child with this ID.
     */
    @NonNull
    public final LinearLayout rateParent;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView textDesp;

    @NonNull
    public final TextView textTitle;

    private RatingbarBinding(@NonNull LinearLayout rootView, @NonNull Button btnCanRating,
            @NonNull Button btnSubRating, @NonNull LinearLayout rateParent,
            @NonNull RatingBar ratingBar, @NonNull TextView textDesp,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnCanRating = btnCanRating;
        this.btnSubRating = btnSubRating;
        this.rateParent = rateParent;
        this.ratingBar = ratingBar;
        this.textDesp = textDesp;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the result is the LinearLayout root, not the parent. attachToParent
     * true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ratingbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingbarBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.btnCanRating;
            Button btnCanRating = rootView.findViewById(id);
            if (btnCanRating == null) {
                break missingId;
            }

            id = R.id.btnSubRating;
            Button btnSubRating = rootView.findViewById(id);
            if (btnSubRating == null) {
                break missingId;
            }

            // No lookup here, so this step cannot fail for a missing ID. The cast still throws
            // ClassCastException when the root is not a LinearLayout, after btnCanRating and
            // btnSubRating have already been found.
            LinearLayout rateParent = (LinearLayout) rootView;

            id = R.id.ratingBar;
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.textDesp;
            TextView textDesp = rootView.findViewById(id);
            if (textDesp == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as rateParent.
            return new RatingbarBinding((LinearLayout) rootView, btnCanRating, btnSubRating,
                    rateParent, ratingBar, textDesp, textTitle);
        }
        // For example, a layout without ratingBar leaves id at R.id.ratingBar, so the message ends
        // with id/ratingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
