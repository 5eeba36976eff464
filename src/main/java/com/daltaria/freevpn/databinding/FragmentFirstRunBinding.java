/*
 * Binds the fragment_first_run layout, a LinearLayout root, onto seven typed children: a label,
 * two buttons, and an inner layout plus a card for both privacy and terms. inflate loads the
 * layout detached, attaches it only on request, and calls bind. bind checks the children in a
 * fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding has no null fields.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class FragmentFirstRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final Button close;

  @NonNull
  public final Button continueToApp;

  /**
   * Each inner layout and its card are separate fields, each needing its own id in the layout.
   */
  @NonNull
  public final LinearLayout privacyInnerLayout;

  @NonNull
  public final CardView privacyLayout;

  @NonNull
  public final LinearLayout termsInnerLayout;

  @NonNull
  public final CardView termsLayout;

  private FragmentFirstRunBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeLabel,
      @NonNull Button close, @NonNull Button continueToApp,
      @NonNull LinearLayout privacyInnerLayout, @NonNull CardView privacyLayout,
      @NonNull LinearLayout termsInnerLayout, @NonNull CardView termsLayout) {
    this.rootView = rootView;
    this.agreeLabel = agreeLabel;
    this.close = close;
    this.continueToApp = continueToApp;
    this.privacyInnerLayout = privacyInnerLayout;
    this.privacyLayout = privacyLayout;
    this.termsInnerLayout = termsInnerLayout;
    this.termsLayout = termsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params, and attachment
    // happens only through addView.
    View root = inflater.inflate(R.layout.fragment_first_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstRunBinding bind(@NonNull View rootView) {
    
    // id holds the lookup in progress; after a break it names the failed view, e.g. a missing
    // termsLayout leaves id equal to R.id.termsLayout.
    int id;
    missingId: {
      // The resource id agree_label is stored in the field agreeLabel; field names need not match
      // ids.
      id = R.id.agree_label;
      TextView agreeLabel = rootView.findViewById(id);
      if (agreeLabel == null) {
        break missingId;
      }

      id = R.id.close;
      // close and continueToApp are both cast to Button; a view of an unrelated class with either
      // id throws ClassCastException.
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueToApp;
      Button continueToApp = rootView.findViewById(id);
      if (continueToApp == null) {
        break missingId;
      }

      id = R.id.privacyInnerLayout;
      LinearLayout privacyInnerLayout = rootView.findViewById(id);
      if (privacyInnerLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      // The found view is cast to CardView on assignment; a different widget with this id fails
      // with ClassCastException.
      CardView privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.termsInnerLayout;
      LinearLayout termsInnerLayout = rootView.findViewById(id);
      if (termsInnerLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      CardView termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor, where close and continueToApp share the Button
      // type and could be swapped unnoticed.
      return new FragmentFirstRunBinding((LinearLayout) rootView, agreeLabel, close, continueToApp,
          privacyInnerLayout, privacyLayout, termsInnerLayout, termsLayout);
    }
    // Reached only by break; getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
