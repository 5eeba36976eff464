/*
 * Binds the fragment_first_load layout, a ConstraintLayout root with a ProgressBar, a retry button
 * and a TextView. inflate loads the layout without attaching it, adds it to the parent only when
 * attachToParent is true, and hands the root to bind. bind looks up the three children in order
 * and either builds the binding or throws a NullPointerException naming the first absent view.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class FragmentFirstLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatButton retry;

  @NonNull
  public final TextView tvLog;

  private FragmentFirstLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull AppCompatButton retry, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.loading = loading;
    this.retry = retry;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent true with a null parent throws at the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_first_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstLoadBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      // Lookups run loading, retry, tvLog; if several are missing, only the first in this order is
      // reported.
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tvLog;
      // The assignment casts to TextView, so a view of an unrelated class carrying this id throws
      // ClassCastException.
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new FragmentFirstLoadBinding((ConstraintLayout) rootView, loading, retry, tvLog);
    }
    // id still holds the failed lookup, which getResourceName renders as a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
