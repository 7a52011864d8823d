package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for activity_home: the fragment_container above a bar of five tabs, and the publish button.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout homeTab;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final LinearLayout hotTab;
    @NonNull
    public final ImageView hotIcon;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final LinearLayout forumTab;
    @NonNull
    public final ImageView forumIcon;
    @NonNull
    public final TextView forumText;
    @NonNull
    public final LinearLayout saleCalendarTab;
    @NonNull
    public final ImageView saleCalendarIcon;
    @NonNull
    public final TextView saleCalendarText;
    @NonNull
    public final LinearLayout myTab;
    @NonNull
    public final ImageView myIcon;
    @NonNull
    public final TextView myText;
    @NonNull
    public final ImageView addPublish;

    public ActivityHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout homeTab, @NonNull ImageView homeIcon, @NonNull TextView homeText, @NonNull LinearLayout hotTab, @NonNull ImageView hotIcon, @NonNull TextView hotText, @NonNull LinearLayout forumTab, @NonNull ImageView forumIcon, @NonNull TextView forumText, @NonNull LinearLayout saleCalendarTab, @NonNull ImageView saleCalendarIcon, @NonNull TextView saleCalendarText, @NonNull LinearLayout myTab, @NonNull ImageView myIcon, @NonNull TextView myText, @NonNull ImageView addPublish) {
        this.rootLayout = rootLayout;
        this.homeTab = homeTab;
        this.homeIcon = homeIcon;
        this.homeText = homeText;
        this.hotTab = hotTab;
        this.hotIcon = hotIcon;
        this.hotText = hotText;
        this.forumTab = forumTab;
        this.forumIcon = forumIcon;
        this.forumText = forumText;
        this.saleCalendarTab = saleCalendarTab;
        this.saleCalendarIcon = saleCalendarIcon;
        this.saleCalendarText = saleCalendarText;
        this.myTab = myTab;
        this.myIcon = myIcon;
        this.myText = myText;
        this.addPublish = addPublish;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.homeTab;
            LinearLayout homeTab = ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }
            id = R.id.homeIcon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }
            id = R.id.homeText;
            TextView homeText = ViewBindings.findChildViewById(rootView, id);
            if (homeText == null) {
                break missingId;
            }
            id = R.id.hotTab;
            LinearLayout hotTab = ViewBindings.findChildViewById(rootView, id);
            if (hotTab == null) {
                break missingId;
            }
            id = R.id.hotIcon;
            ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotIcon == null) {
                break missingId;
            }
            id = R.id.hotText;
            TextView hotText = ViewBindings.findChildViewById(rootView, id);
            if (hotText == null) {
                break missingId;
            }
            id = R.id.forumTab;
            LinearLayout forumTab = ViewBindings.findChildViewById(rootView, id);
            if (forumTab == null) {
                break missingId;
            }
            id = R.id.forumIcon;
            ImageView forumIcon = ViewBindings.findChildViewById(rootView, id);
            if (forumIcon == null) {
                break missingId;
            }
            id = R.id.forumText;
            TextView forumText = ViewBindings.findChildViewById(rootView, id);
            if (forumText == null) {
                break missingId;
            }
            id = R.id.saleCalendarTab;
            LinearLayout saleCalendarTab = ViewBindings.findChildViewById(rootView, id);
            if (saleCalendarTab == null) {
                break missingId;
            }
            id = R.id.saleCalendarIcon;
            ImageView saleCalendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (saleCalendarIcon == null) {
                break missingId;
            }
            id = R.id.saleCalendarText;
            TextView saleCalendarText = ViewBindings.findChildViewById(rootView, id);
            if (saleCalendarText == null) {
                break missingId;
            }
            id = R.id.myTab;
            LinearLayout myTab = ViewBindings.findChildViewById(rootView, id);
            if (myTab == null) {
                break missingId;
            }
            id = R.id.myIcon;
            ImageView myIcon = ViewBindings.findChildViewById(rootView, id);
            if (myIcon == null) {
                break missingId;
            }
            id = R.id.myText;
            TextView myText = ViewBindings.findChildViewById(rootView, id);
            if (myText == null) {
                break missingId;
            }
            id = R.id.addPublish;
            ImageView addPublish = ViewBindings.findChildViewById(rootView, id);
            if (addPublish == null) {
                break missingId;
            }
            return new ActivityHomeBinding((ConstraintLayout) rootView, homeTab, homeIcon, homeText, hotTab, hotIcon, hotText, forumTab, forumIcon, forumText, saleCalendarTab, saleCalendarIcon, saleCalendarText, myTab, myIcon, myText, addPublish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
