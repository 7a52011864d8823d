package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Binding for share_qr, the picture that is shared: share_qr_layout holds iv_share_image and
 * iv_share_qr, which the caller looks up itself.
 */
public final class ShareQrBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShareQrBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.share_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareQrBinding bind(@NonNull View rootView) {
        return new ShareQrBinding((ConstraintLayout) rootView);
    }
}
