package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for app_detail, the app details sheet.
 */
public final class AppDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView classifyNameText;
    @NonNull
    public final TextView downloadCountText;
    @NonNull
    public final TextView apkSizeText;
    @NonNull
    public final RecyclerView imgRecyclerView;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView primaryButton;

    public AppDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView img, @NonNull TextView appNameText, @NonNull TextView classifyNameText, @NonNull TextView downloadCountText, @NonNull TextView apkSizeText, @NonNull RecyclerView imgRecyclerView, @NonNull TextView detailText, @NonNull TextView primaryButton) {
        this.rootLayout = rootLayout;
        this.img = img;
        this.appNameText = appNameText;
        this.classifyNameText = classifyNameText;
        this.downloadCountText = downloadCountText;
        this.apkSizeText = apkSizeText;
        this.imgRecyclerView = imgRecyclerView;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.app_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            id = R.id.appNameText;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }
            id = R.id.classifyNameText;
            TextView classifyNameText = ViewBindings.findChildViewById(rootView, id);
            if (classifyNameText == null) {
                break missingId;
            }
            id = R.id.downloadCountText;
            TextView downloadCountText = ViewBindings.findChildViewById(rootView, id);
            if (downloadCountText == null) {
                break missingId;
            }
            id = R.id.apkSizeText;
            TextView apkSizeText = ViewBindings.findChildViewById(rootView, id);
            if (apkSizeText == null) {
                break missingId;
            }
            id = R.id.imgRecyclerView;
            RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imgRecyclerView == null) {
                break missingId;
            }
            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            return new AppDetailBinding((ConstraintLayout) rootView, img, appNameText, classifyNameText, downloadCountText, apkSizeText, imgRecyclerView, detailText, primaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
