package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for privacy_dialog: the policy text and its two buttons.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView agreeBtn;
    @NonNull
    public final TextView disagreeBtn;

    public PrivacyDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView privacyText, @NonNull TextView agreeBtn, @NonNull TextView disagreeBtn) {
        this.rootLayout = rootLayout;
        this.privacyText = privacyText;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.privacyText;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }
            id = R.id.agreeBtn;
            TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }
            id = R.id.disagreeBtn;
            TextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }
            return new PrivacyDialogBinding((ConstraintLayout) rootView, privacyText, agreeBtn, disagreeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
