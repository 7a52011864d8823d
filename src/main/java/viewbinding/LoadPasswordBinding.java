package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsalor.appguard.widget.PasswordView;

import app.R;

/**
 * Binding for load_password, the unlock screen: back, show/hide, the code field and the error tip.
 */
public final class LoadPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView passwordHideBtn;
    @NonNull
    public final PasswordView passwordView;
    @NonNull
    public final TextView passwordErrorTip;

    public LoadPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backBtn, @NonNull ImageView passwordHideBtn, @NonNull PasswordView passwordView, @NonNull TextView passwordErrorTip) {
        this.rootLayout = rootLayout;
        this.backBtn = backBtn;
        this.passwordHideBtn = passwordHideBtn;
        this.passwordView = passwordView;
        this.passwordErrorTip = passwordErrorTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.load_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadPasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.passwordHideBtn;
            ImageView passwordHideBtn = ViewBindings.findChildViewById(rootView, id);
            if (passwordHideBtn == null) {
                break missingId;
            }
            id = R.id.passwordView;
            PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }
            id = R.id.passwordErrorTip;
            TextView passwordErrorTip = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorTip == null) {
                break missingId;
            }
            return new LoadPasswordBinding((ConstraintLayout) rootView, backBtn, passwordHideBtn, passwordView, passwordErrorTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
