package databinding;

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
 * Binding for share_dialog, the share sheet of a post.
 */
public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView shareWxFriendBtn;
    @NonNull
    public final TextView shareWxCircleBtn;

    public ShareDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView shareWxFriendBtn, @NonNull TextView shareWxCircleBtn) {
        this.rootLayout = rootLayout;
        this.shareWxFriendBtn = shareWxFriendBtn;
        this.shareWxCircleBtn = shareWxCircleBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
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
            return new ShareDialogBinding((LinearLayout) rootView, shareWxFriendBtn, shareWxCircleBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
