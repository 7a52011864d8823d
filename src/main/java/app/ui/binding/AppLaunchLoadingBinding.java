package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for app_launch_loading: the app icon and title over three panels, launching (clLaunch),
 * update prompt (clUpd) and downloading (clDownload).
 */
public final class AppLaunchLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout clLaunch;
    @NonNull
    public final ProgressBar pbLaunch;
    @NonNull
    public final TextView tvLaunchPercent;
    @NonNull
    public final TextView tvLaunchTip;
    @NonNull
    public final ConstraintLayout clUpd;
    @NonNull
    public final TextView tvUpdTip;
    @NonNull
    public final TextView tvUpdCancel;
    @NonNull
    public final TextView tvUpdConfirm;
    @NonNull
    public final ConstraintLayout clDownload;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final TextView tvDownloadPercent;

    public AppLaunchLoadingBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull ConstraintLayout clLaunch, @NonNull ProgressBar pbLaunch, @NonNull TextView tvLaunchPercent, @NonNull TextView tvLaunchTip, @NonNull ConstraintLayout clUpd, @NonNull TextView tvUpdTip, @NonNull TextView tvUpdCancel, @NonNull TextView tvUpdConfirm, @NonNull ConstraintLayout clDownload, @NonNull ProgressBar pbDownload, @NonNull TextView tvDownloadPercent) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.clLaunch = clLaunch;
        this.pbLaunch = pbLaunch;
        this.tvLaunchPercent = tvLaunchPercent;
        this.tvLaunchTip = tvLaunchTip;
        this.clUpd = clUpd;
        this.tvUpdTip = tvUpdTip;
        this.tvUpdCancel = tvUpdCancel;
        this.tvUpdConfirm = tvUpdConfirm;
        this.clDownload = clDownload;
        this.pbDownload = pbDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppLaunchLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.app_launch_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLaunchLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.clLaunch;
            ConstraintLayout clLaunch = ViewBindings.findChildViewById(rootView, id);
            if (clLaunch == null) {
                break missingId;
            }
            id = R.id.pbLaunch;
            ProgressBar pbLaunch = ViewBindings.findChildViewById(rootView, id);
            if (pbLaunch == null) {
                break missingId;
            }
            id = R.id.tvLaunchPercent;
            TextView tvLaunchPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchPercent == null) {
                break missingId;
            }
            id = R.id.tvLaunchTip;
            TextView tvLaunchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchTip == null) {
                break missingId;
            }
            id = R.id.clUpd;
            ConstraintLayout clUpd = ViewBindings.findChildViewById(rootView, id);
            if (clUpd == null) {
                break missingId;
            }
            id = R.id.tvUpdTip;
            TextView tvUpdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdTip == null) {
                break missingId;
            }
            id = R.id.tvUpdCancel;
            TextView tvUpdCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdCancel == null) {
                break missingId;
            }
            id = R.id.tvUpdConfirm;
            TextView tvUpdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdConfirm == null) {
                break missingId;
            }
            id = R.id.clDownload;
            ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
            if (clDownload == null) {
                break missingId;
            }
            id = R.id.pbDownload;
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }
            id = R.id.tvDownloadPercent;
            TextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadPercent == null) {
                break missingId;
            }
            return new AppLaunchLoadingBinding((ConstraintLayout) rootView, ivIcon, tvTitle, clLaunch, pbLaunch, tvLaunchPercent, tvLaunchTip, clUpd, tvUpdTip, tvUpdCancel, tvUpdConfirm, clDownload, pbDownload, tvDownloadPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
