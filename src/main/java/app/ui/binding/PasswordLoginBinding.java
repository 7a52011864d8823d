package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsalor.appguard.widget.PasswordView;

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding for the password login layout, with a PasswordView as its input. bind needs seven child
 * IDs and a ConstraintLayout root.
 */
public final class PasswordLoginBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ImageView iconImage;

    @O_2
    public final TextView titleText;

    @O_2
    public final ImageView closeIcon;

    @O_2
    public final ImageView logoImage;

    @O_2
    public final PasswordView passwordInput;

    @O_2
    public final TextView hintText;

    @O_2
    public final TextView errorText;

    public PasswordLoginBinding(@O_2 ConstraintLayout root, @O_2 ImageView iconImage,
            @O_2 TextView titleText, @O_2 ImageView closeIcon,
            @O_2 ImageView logoImage, @O_2 PasswordView passwordInput,
            @O_2 TextView hintText, @O_2 TextView errorText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @O_2
    public View getRoot() {
        return root;
    }

    @O_2
    public static PasswordLoginBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static PasswordLoginBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back. Attaching is
        // done separately below.
        View root = inflater.inflate(AppResources.LayoutIds.passwordLogin, parent, false);
        // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static PasswordLoginBinding bind(@O_2 View rootView) {
        // id keeps the last ID tried, so the error reports the earliest missing view in this
        // chain.
        int id;
        id = AppResources.IdIds.iconImage;
        ImageView iconImage = (ImageView) c_2.a(rootView, id);
        if (iconImage != null) {
            // The title uses the passwordTitleText ID, not the shared titleText.
            id = AppResources.IdIds.passwordTitleText;
            TextView titleText = (TextView) c_2.a(rootView, id);
            if (titleText != null) {
                id = AppResources.IdIds.closeIcon;
                ImageView closeIcon = (ImageView) c_2.a(rootView, id);
                if (closeIcon != null) {
                    id = AppResources.IdIds.logoImage;
                    ImageView logoImage = (ImageView) c_2.a(rootView, id);
                    if (logoImage != null) {
                        id = AppResources.IdIds.passwordInput;
                        PasswordView passwordInput = (PasswordView) c_2.a(rootView, id);
                        if (passwordInput != null) {
                            id = AppResources.IdIds.hintText;
                            TextView hintText = (TextView) c_2.a(rootView, id);
                            if (hintText != null) {
                                id = AppResources.IdIds.errorText;
                                TextView errorText = (TextView) c_2.a(rootView, id);
                                if (errorText != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new PasswordLoginBinding((ConstraintLayout) rootView, iconImage,
                                            titleText, closeIcon, logoImage, passwordInput, hintText, errorText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
