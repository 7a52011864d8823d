package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for app_share_dialog, the share sheet with its four targets.
 */
public final class AppShareDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView shareWxFriendBtn;
    @NonNull
    public final TextView shareWxCircleBtn;
    @NonNull
    public final TextView shareStorePictrueBtn;
    @NonNull
    public final TextView shareLinkBtn;

    public AppShareDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView shareWxFriendBtn, @NonNull TextView shareWxCircleBtn, @NonNull TextView shareStorePictrueBtn, @NonNull TextView shareLinkBtn) {
        this.rootLayout = rootLayout;
        this.shareWxFriendBtn = shareWxFriendBtn;
        this.shareWxCircleBtn = shareWxCircleBtn;
        this.shareStorePictrueBtn = shareStorePictrueBtn;
        this.shareLinkBtn = shareLinkBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.app_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppShareDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.shareWxFriendBtn;
            TextView shareWxFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareWxFriendBtn == null) {
                break missingId;
            }
            id = R.id.shareWxCircleBtn;
            TextView shareWxCircleBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareWxCircleBtn == null) {
                break missingId;
            }
            id = R.id.shareStorePictrueBtn;
            TextView shareStorePictrueBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareStorePictrueBtn == null) {
                break missingId;
            }
            id = R.id.shareLinkBtn;
            TextView shareLinkBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareLinkBtn == null) {
                break missingId;
            }
            return new AppShareDialogBinding((LinearLayout) rootView, shareWxFriendBtn, shareWxCircleBtn, shareStorePictrueBtn, shareLinkBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
