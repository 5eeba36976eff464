/*
 * Gives callers typed references to the views of the fragment_main layout, so they need no lookups
 * of their own. An instance comes from inflate, which inflates the layout and passes the new tree
 * to bind, or from bind called directly on a tree that is already inflated. bind resolves every
 * required ID under the root and builds the object only when all of them are found. Otherwise it
 * throws NullPointerException naming the first ID it could not find. The root must be a
 * ConstraintLayout, and mainFragmentContainer is that same root rather than a child. All fields
 * are final and set once, so a binding stays tied to one view tree.
 */
package com.daltaria.freevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltaria.freevpn.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMainBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and handed out through getRoot. bind takes it from the view
     * passed in, not from a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdView adview1;

    /**
     * The Barrier and the two Guideline fields are layout helpers, but they are still required
     * here: bind throws if any of their IDs is absent from the tree.
     */
    @NonNull
    public final Barrier barrier0;

    @NonNull
    public final ImageButton closeList;

    @NonNull
    public final ImageButton connectButton;

    @NonNull
    public final RelativeLayout connectLayout;

    @NonNull
    public final MaterialCardView currentLocationLayout;

    @NonNull
    public final Guideline guidelineList;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final AppCompatImageView ivStatusBackground;

    @NonNull
    public final ProgressBar loadingServers;

    @NonNull
    public final AppCompatImageView locationArrow;

    @NonNull
    public final AppCompatImageView locationFlag;

    @NonNull
    public final TextView locationLabel;

    @NonNull
    public final TextView locationSubtitle;

    @NonNull
    public final TextView locationTitle;

    /**
     * Same object as rootView, because bind assigns the root itself instead of searching for a
     * child. Changing its params or children changes the root.
     */
    @NonNull
    public final ConstraintLayout mainFragmentContainer;

    @NonNull
    public final ImageButton refreshList;

    @NonNull
    public final TextView serverSelectionTipTextView;

    @NonNull
    public final RecyclerView serversList;

    @NonNull
    public final ConstraintLayout serversListLayout;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final RelativeLayout warningLayout;

    @NonNull
    public final TextView warningtext;

    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdView adview1,
            @NonNull Barrier barrier0,
            @NonNull ImageButton closeList,
            @NonNull ImageButton connectButton,
            @NonNull RelativeLayout connectLayout,
            @NonNull MaterialCardView currentLocationLayout, @NonNull Guideline guidelineList,
            @NonNull Guideline guidelineMiddle,
            @NonNull AppCompatImageView ivStatusBackground,
            @NonNull ProgressBar loadingServers,
            @NonNull AppCompatImageView locationArrow,
            @NonNull AppCompatImageView locationFlag, @NonNull TextView locationLabel,
            @NonNull TextView locationSubtitle,
            @NonNull TextView locationTitle,
            @NonNull ConstraintLayout mainFragmentContainer, @NonNull ImageButton refreshList,
            @NonNull TextView serverSelectionTipTextView,
            @NonNull RecyclerView serversList,
            @NonNull ConstraintLayout serversListLayout, @NonNull TextView tvLog,
            @NonNull RelativeLayout warningLayout,
            @NonNull TextView warningtext) {
        this.rootView = rootView;
        this.adview1 = adview1;
        this.barrier0 = barrier0;
        this.closeList = closeList;
        this.connectButton = connectButton;
        this.connectLayout = connectLayout;
        this.currentLocationLayout = currentLocationLayout;
        this.guidelineList = guidelineList;
        this.guidelineMiddle = guidelineMiddle;
        this.ivStatusBackground = ivStatusBackground;
        this.loadingServers = loadingServers;
        this.locationArrow = locationArrow;
        this.locationFlag = locationFlag;
        this.locationLabel = locationLabel;
        this.locationSubtitle = locationSubtitle;
        this.locationTitle = locationTitle;
        this.mainFragmentContainer = mainFragmentContainer;
        this.refreshList = refreshList;
        this.serverSelectionTipTextView = serverSelectionTipTextView;
        this.serversList = serversList;
        this.serversListLayout = serversListLayout;
        this.tvLog = tvLog;
        this.warningLayout = warningLayout;
        this.warningtext = warningtext;
    }

    /**
     * Narrows the ViewBinding return type, so callers get the ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no layout params
     * from a parent. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand because LayoutInflater.inflate returns the parent,
     * not the new root, when asked to attach, and bind must receive the layout root. The parent is
     * still passed so the root's layout attributes become params for that parent type.
     * attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout and that contains every required ID.
     * findViewById searches the root and its descendants, so a duplicated ID resolves to the first
     * match found. Lookups run in field order and id is updated before each one, so at the break
     * it names the view that failed.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view and reports its ID below.
        int id;
        missingId:
        {
            id = R.id.adview1;
            AdView adview1 = rootView.findViewById(id);
            if (adview1 == null) {
                break missingId;
            }

            id = R.id.barrier0;
            Barrier barrier0 = rootView.findViewById(id);
            if (barrier0 == null) {
                break missingId;
            }

            id = R.id.closeList;
            ImageButton closeList = rootView.findViewById(id);
            if (closeList == null) {
                break missingId;
            }

            id = R.id.connectButton;
            ImageButton connectButton = rootView.findViewById(id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectLayout;
            RelativeLayout connectLayout = rootView.findViewById(id);
            if (connectLayout == null) {
                break missingId;
            }

            id = R.id.currentLocationLayout;
            MaterialCardView currentLocationLayout = rootView.findViewById(id);
            if (currentLocationLayout == null) {
                break missingId;
            }

            // In the layout the two Guideline IDs are written in snake_case, guideline_list and
            // guideline_middle, unlike most IDs here.
            id = R.id.guideline_list;
            Guideline guidelineList = rootView.findViewById(id);
            if (guidelineList == null) {
                break missingId;
            }

            id = R.id.guideline_middle;
            Guideline guidelineMiddle = rootView.findViewById(id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.ivStatusBackground;
            AppCompatImageView ivStatusBackground = rootView.findViewById(id);
            if (ivStatusBackground == null) {
                break missingId;
            }

            id = R.id.loadingServers;
            ProgressBar loadingServers = rootView.findViewById(id);
            if (loadingServers == null) {
                break missingId;
            }

            id = R.id.locationArrow;
            AppCompatImageView locationArrow = rootView.findViewById(id);
            if (locationArrow == null) {
                break missingId;
            }

            id = R.id.locationFlag;
            AppCompatImageView locationFlag = rootView.findViewById(id);
            if (locationFlag == null) {
                break missingId;
            }

            id = R.id.locationLabel;
            TextView locationLabel = rootView.findViewById(id);
            if (locationLabel == null) {
                break missingId;
            }

            id = R.id.locationSubtitle;
            TextView locationSubtitle = rootView.findViewById(id);
            if (locationSubtitle == null) {
                break missingId;
            }

            id = R.id.locationTitle;
            TextView locationTitle = rootView.findViewById(id);
            if (locationTitle == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup can fail here. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, even after the earlier
            // views were found.
            ConstraintLayout mainFragmentContainer = (ConstraintLayout) rootView;

            id = R.id.refreshList;
            ImageButton refreshList = rootView.findViewById(id);
            if (refreshList == null) {
                break missingId;
            }

            id = R.id.serverSelectionTipTextView;
            TextView serverSelectionTipTextView = rootView.findViewById(id);
            if (serverSelectionTipTextView == null) {
                break missingId;
            }

            id = R.id.serversList;
            RecyclerView serversList = rootView.findViewById(id);
            if (serversList == null) {
                break missingId;
            }

            id = R.id.serversListLayout;
            ConstraintLayout serversListLayout = rootView.findViewById(id);
            if (serversListLayout == null) {
                break missingId;
            }

            id = R.id.tvLog;
            TextView tvLog = rootView.findViewById(id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.warningLayout;
            RelativeLayout warningLayout = rootView.findViewById(id);
            if (warningLayout == null) {
                break missingId;
            }

            id = R.id.warningtext;
            TextView warningtext = rootView.findViewById(id);
            if (warningtext == null) {
                break missingId;
            }

            // Reached only when all 22 lookups have succeeded. The root is cast again and passed
            // both as rootView and, through mainFragmentContainer, as a public field.
            return new FragmentMainBinding((ConstraintLayout) rootView, adview1, barrier0,
                    closeList, connectButton, connectLayout, currentLocationLayout, guidelineList,
                    guidelineMiddle, ivStatusBackground, loadingServers, locationArrow, locationFlag,
                    locationLabel, locationSubtitle, locationTitle, mainFragmentContainer, refreshList,
                    serverSelectionTipTextView, serversList, serversListLayout, tvLog, warningLayout,
                    warningtext);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry. For
        // example, if tvLog is absent, id still holds R.id.tvLog and the message ends in id/tvLog.
        // Only the first missing view is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
