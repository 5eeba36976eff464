/*
 * Maps the fragment_allowed_apps layout, a LinearLayout root, onto eight typed children, among
 * them a RecyclerView, a ProgressBar, a MaterialSearchBar and a plain View. inflate loads the
 * layout detached, attaches it only on request, and calls bind. bind looks each child up in
 * declaration order and throws a NullPointerException naming the first missing one, so all fields
 * of a returned binding are non-null.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

public final class FragmentAllowedAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatButton reset;

  @NonNull
  public final RecyclerView rvAppsList;

  @NonNull
  public final TextView sActiveApps;

  @NonNull
  public final MaterialSearchBar searchBar;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvLoading;

  private FragmentAllowedAppsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatButton reset, @NonNull RecyclerView rvAppsList,
      @NonNull TextView sActiveApps, @NonNull MaterialSearchBar searchBar,
      @NonNull View separator, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
    this.reset = reset;
    this.rvAppsList = rvAppsList;
    this.sActiveApps = sActiveApps;
    this.searchBar = searchBar;
    this.separator = separator;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the root detached while still letting the parent's layout
    // params apply; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allowed_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowedAppsBinding bind(@NonNull View rootView) {
    
    // id tracks the lookup in progress; a failure leaves the labeled block with id still set, e.g.
    // a missing tvLoading leaves id equal to R.id.tvLoading for the message below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatButton reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rvAppsList;
      RecyclerView rvAppsList = rootView.findViewById(id);
      if (rvAppsList == null) {
        break missingId;
      }

      id = R.id.sActiveApps;
      TextView sActiveApps = rootView.findViewById(id);
      if (sActiveApps == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The found view is cast to the search bar class on assignment; a view of a different class
      // with this id throws ClassCastException rather than being treated as missing.
      MaterialSearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.separator;
      // Only a null result fails here, because the plain View type accepts any widget class.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is any other
      // type.
      return new FragmentAllowedAppsBinding((LinearLayout) rootView, container, pbLoading, reset,
          rvAppsList, sActiveApps, searchBar, separator, tvLoading);
    }
    // Reached only by break; the numeric id of the failed lookup becomes a readable resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
