/*
 * Maps the activity_main layout, whose root is a DrawerLayout, onto eight typed child fields plus
 * the root. inflate loads the layout detached, attaches it only when attachToParent is true, and
 * calls bind. bind checks each required child in a fixed order and throws a NullPointerException
 * naming the first absent one, so a binding with a null field is never built.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field is final and set once in the constructor; bind only builds the object after
   * every lookup has succeeded.
   */
  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final AppCompatImageButton drawerButton;

  /**
   * Holds the same object as rootView, exposed publicly since rootView itself is private.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final AppCompatImageButton purchase;

  @NonNull
  public final AppCompatImageButton share;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adViewLayout,
      @NonNull AppCompatImageButton drawerButton, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull NavigationView navView,
      @NonNull TextView pageTitle, @NonNull AppCompatImageButton purchase,
      @NonNull AppCompatImageButton share) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.drawerButton = drawerButton;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.pageTitle = pageTitle;
    this.purchase = purchase;
    this.share = share;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params; attaching happens
    // afterwards so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    
    // id always holds the last ID looked up, so when a lookup fails and the labeled block is left,
    // the message names exactly that view; for example, if share is missing, id equals R.id.share.
    int id;
    missingId: {
      id = R.id.adViewLayout;
      // The assignment casts the found view to FrameLayout; a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      FrameLayout adViewLayout = rootView.findViewById(id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.drawer_button;
      AppCompatImageButton drawerButton = rootView.findViewById(id);
      if (drawerButton == null) {
        break missingId;
      }

      // No lookup is made for drawerLayout: it is the root itself, so drawerLayout and getRoot()
      // return one object, and a root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.purchase;
      AppCompatImageButton purchase = rootView.findViewById(id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; reordering either side would silently
      // swap the two AppCompatImageButton fields purchase and share.
      return new ActivityMainBinding((DrawerLayout) rootView, adViewLayout, drawerButton,
          drawerLayout, fragmentContainer, navView, pageTitle, purchase, share);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
