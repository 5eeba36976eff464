/*
 * Binds the fragment_intro layout, a ConstraintLayout root, onto nine typed children: two text
 * views, two buttons, a logo image, and an inner layout with a card for both privacy and terms.
 * inflate loads the layout detached, attaches it to the parent only when asked, and passes the
 * root to bind. bind looks each child up in declaration order and throws a NullPointerException
 * naming the first one absent, so a partly filled binding never exists.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * agreeLabel and appInfo share the AppCompatTextView type and differ only by the id used in
   * bind.
   */
  @NonNull
  public final AppCompatTextView agreeLabel;

  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton continueToApp;

  /**
   * Cast to AppCompatImageView, so the layout must use a view of that class or a subclass for this
   * id.
   */
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout privacyInnerLayout;

  @NonNull
  public final CardView privacyLayout;

  @NonNull
  public final LinearLayout termsInnerLayout;

  @NonNull
  public final CardView termsLayout;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeLabel, @NonNull AppCompatTextView appInfo,
      @NonNull AppCompatButton close, @NonNull AppCompatButton continueToApp,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout privacyInnerLayout,
      @NonNull CardView privacyLayout, @NonNull LinearLayout termsInnerLayout,
      @NonNull CardView termsLayout) {
    this.rootView = rootView;
    this.agreeLabel = agreeLabel;
    this.appInfo = appInfo;
    this.close = close;
    this.continueToApp = continueToApp;
    this.logo = logo;
    this.privacyInnerLayout = privacyInnerLayout;
    this.privacyLayout = privacyLayout;
    this.termsInnerLayout = termsInnerLayout;
    this.termsLayout = termsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is always the layout's own root; addView below performs the
    // attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    
    // id always holds the last id tried, so after a break the message names the failed view; if
    // only logo is missing, id equals R.id.logo.
    int id;
    missingId: {
      // The resource ids agree_label and app_info map to the fields agreeLabel and appInfo; the
      // names differ only in style.
      id = R.id.agree_label;
      AppCompatTextView agreeLabel = rootView.findViewById(id);
      if (agreeLabel == null) {
        break missingId;
      }

      id = R.id.app_info;
      AppCompatTextView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.close;
      // Each assignment casts the found view to its declared type, so a view of a different class
      // with this id throws ClassCastException instead of reaching the null check.
      AppCompatButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueToApp;
      AppCompatButton continueToApp = rootView.findViewById(id);
      if (continueToApp == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacyInnerLayout;
      LinearLayout privacyInnerLayout = rootView.findViewById(id);
      if (privacyInnerLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      // Lookups run agreeLabel, appInfo, close, continueToApp, logo, then privacy and terms, so
      // with several views missing only the earliest is reported.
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

      // Argument order must match the constructor; swapping close with continueToApp, or the two
      // text views, would compile and silently misassign.
      return new FragmentIntroBinding((ConstraintLayout) rootView, agreeLabel, appInfo, close,
          continueToApp, logo, privacyInnerLayout, privacyLayout, termsInnerLayout, termsLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
