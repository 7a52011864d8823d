/*
 * Holds typed references to the views of the password field layout so callers reach them without
 * doing their own lookups. Both inflate overloads build the hierarchy and then call bind, which
 * also accepts a root inflated elsewhere. bind finds six required children by ID and hands them,
 * with the root, to the constructor. After construction the object only exposes those views and
 * never reads the hierarchy again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsalor.appguard.widget.PasswordView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView passwordHideBtn;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView errorText;

    /**
     * Parameters carry the names of the IDs that bind looks up, while the fields keep their own
     * names, so iconImage is stored as backBtn, eyeIcon as passwordHideBtn and passwordInput as
     * passwordView.
     */
    public PasswordFieldBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull ImageView eyeIcon, @NonNull ImageView clearIcon,
            @NonNull PasswordView passwordInput, @NonNull TextView titleText,
            @NonNull TextView errorText) {
        this.root = root;
        this.backBtn = iconImage;
        this.passwordHideBtn = eyeIcon;
        this.clearIcon = clearIcon;
        this.passwordView = passwordInput;
        this.titleText = titleText;
        this.errorText = errorText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; a non-null parent still supplies layout parameters, and attaching is done by
        // hand below.
        View root = inflater.inflate(AppResources.LayoutIds.passwordField, parent, false);
        // Setting attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordFieldBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only after the chain breaks, so it holds
        // the ID of the first view that came back null; if iconImage and closeIcon are found but
        // logoImage is not, the message names logoImage.
        int id;
        id = AppResources.IdIds.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            // Field names differ from the IDs they use: passwordHideBtn comes from closeIcon, clearIcon
            // from logoImage and titleText from hintText. These IDs are shared with
            // PasswordLoginBinding.
            id = AppResources.IdIds.closeIcon;
            ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (eyeIcon != null) {
                id = AppResources.IdIds.logoImage;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (clearIcon != null) {
                    id = AppResources.IdIds.passwordInput;
                    PasswordView passwordInput = (PasswordView) ViewBindings.findChildViewById(rootView, id);
                    if (passwordInput != null) {
                        id = AppResources.IdIds.hintText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = AppResources.IdIds.errorText;
                            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorText != null) {
                                // The root is cast as well, so a root that is not a
                                // ConstraintLayout throws ClassCastException even when all six
                                // children exist.
                                return new PasswordFieldBinding((ConstraintLayout) rootView,
                                        iconImage, eyeIcon, clearIcon, passwordInput, titleText, errorText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
