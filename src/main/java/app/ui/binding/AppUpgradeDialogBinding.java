package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for app_upgrade_dialog: release notes, close, skip-this-version and the upgrade button that
 * gives way to a progress bar.
 */
public final class AppUpgradeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final ImageView appUpgradeClose;
    @NonNull
    public final LinearLayout selectSkipBtn;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final TextView appUpgradeBtn;
    @NonNull
    public final ProgressBar progressBar;

    public AppUpgradeDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView remarkText, @NonNull ImageView appUpgradeClose, @NonNull LinearLayout selectSkipBtn, @NonNull ImageView selectIcon, @NonNull TextView appUpgradeBtn, @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.remarkText = remarkText;
        this.appUpgradeClose = appUpgradeClose;
        this.selectSkipBtn = selectSkipBtn;
        this.selectIcon = selectIcon;
        this.appUpgradeBtn = appUpgradeBtn;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.app_upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpgradeDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.remarkText;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }
            id = R.id.appUpgradeClose;
            ImageView appUpgradeClose = ViewBindings.findChildViewById(rootView, id);
            if (appUpgradeClose == null) {
                break missingId;
            }
            id = R.id.selectSkipBtn;
            LinearLayout selectSkipBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectSkipBtn == null) {
                break missingId;
            }
            id = R.id.selectIcon;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }
            id = R.id.appUpgradeBtn;
            TextView appUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
            if (appUpgradeBtn == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new AppUpgradeDialogBinding((ConstraintLayout) rootView, remarkText, appUpgradeClose, selectSkipBtn, selectIcon, appUpgradeBtn, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
