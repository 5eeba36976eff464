/*
 * Gives callers typed references to the views in the fragment_products layout. inflate inflates
 * the layout detached, adds it to the parent when asked, and passes the root to bind. bind looks
 * up each required ID in field order and builds the object only if all thirteen views are present
 * and the root is a ConstraintLayout. The first absent ID ends the lookup with a
 * NullPointerException that names it.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentProductsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. No public field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final LinearLayout l2;

    @NonNull
    public final LinearLayout l3;

    @NonNull
    public final ProgressBar loading;

    /**
     * Five IDs here are snake_case in the layout: monthly_prompt, monthly_subscribe,
     * premium_heading, subscribe_prompt and yearly_subscribe.
     */
    @NonNull
    public final TextView monthlyPrompt;

    @NonNull
    public final MaterialButton monthlySubscribe;

    /**
     * Typed as AppCompatTextView, so the view with this ID must be that class or a subclass. If it
     * is a plain TextView, bind throws ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final AppCompatTextView premiumHeading;

    @NonNull
    public final AppCompatTextView subscribePrompt;

    @NonNull
    public final MaterialButton unsubscribe;

    @NonNull
    public final MaterialButton yearlySubscribe;

    /**
     * Only bind calls this, after all lookups have succeeded.
     */
    private FragmentProductsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
            @NonNull LinearLayout l3, @NonNull ProgressBar loading, @NonNull TextView monthlyPrompt,
            @NonNull MaterialButton monthlySubscribe,
            @NonNull AppCompatTextView premiumHeading,
            @NonNull AppCompatTextView subscribePrompt,
            @NonNull MaterialButton unsubscribe,
            @NonNull MaterialButton yearlySubscribe) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.loading = loading;
        this.monthlyPrompt = monthlyPrompt;
        this.monthlySubscribe = monthlySubscribe;
        this.premiumHeading = premiumHeading;
        this.subscribePrompt = subscribePrompt;
        this.unsubscribe = unsubscribe;
        this.yearlySubscribe = yearlySubscribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller attaches getRoot() wherever it is shown.
     */
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflating detached and then calling addView
     * keeps root as the layout's own root, which bind needs, because inflating with attach returns
     * the parent instead.
     */
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first of the thirteen lookups that returns null. The cast to ConstraintLayout
     * happens only at construction, after all the views are found.
     */
    @NonNull
    public static FragmentProductsBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayout l1 = rootView.findViewById(id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            LinearLayout l2 = rootView.findViewById(id);
            if (l2 == null) {
                break missingId;
            }

            id = R.id.l3;
            LinearLayout l3 = rootView.findViewById(id);
            if (l3 == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.monthly_prompt;
            TextView monthlyPrompt = rootView.findViewById(id);
            if (monthlyPrompt == null) {
                break missingId;
            }

            id = R.id.monthly_subscribe;
            MaterialButton monthlySubscribe = rootView.findViewById(id);
            if (monthlySubscribe == null) {
                break missingId;
            }

            id = R.id.premium_heading;
            AppCompatTextView premiumHeading = rootView.findViewById(id);
            if (premiumHeading == null) {
                break missingId;
            }

            id = R.id.subscribe_prompt;
            AppCompatTextView subscribePrompt = rootView.findViewById(id);
            if (subscribePrompt == null) {
                break missingId;
            }

            id = R.id.unsubscribe;
            MaterialButton unsubscribe = rootView.findViewById(id);
            if (unsubscribe == null) {
                break missingId;
            }

            id = R.id.yearly_subscribe;
            MaterialButton yearlySubscribe = rootView.findViewById(id);
            if (yearlySubscribe == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root of fragment_products is some
            // other layout type.
            return new FragmentProductsBinding((ConstraintLayout) rootView, imageView1, imageView2,
                    imageView3, l1, l2, l3, loading, monthlyPrompt, monthlySubscribe, premiumHeading,
                    subscribePrompt, unsubscribe, yearlySubscribe);
        }
        // For example, if unsubscribe is absent, id still holds R.id.unsubscribe, and the message
        // carries its name in package:id/unsubscribe form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
