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
 * Binding for the password field layout. Six child IDs must resolve and the root must be a
 * ConstraintLayout.
 */
public final class PasswordFieldBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ImageView iconImage;

    @O_2
    public final ImageView eyeIcon;

    @O_2
    public final ImageView clearIcon;

    @O_2
    public final PasswordView passwordInput;

    @O_2
    public final TextView titleText;

    @O_2
    public final TextView errorText;

    public PasswordFieldBinding(@O_2 ConstraintLayout root, @O_2 ImageView iconImage,
            @O_2 ImageView eyeIcon, @O_2 ImageView clearIcon,
            @O_2 PasswordView passwordInput, @O_2 TextView titleText,
            @O_2 TextView errorText) {
        this.root = root;
        this.iconImage = iconImage;
        this.eyeIcon = eyeIcon;
        this.clearIcon = clearIcon;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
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
    public static PasswordFieldBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static PasswordFieldBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(AppResources.LayoutIds.passwordField, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static PasswordFieldBinding bind(@O_2 View rootView) {
        // id tracks the current ID so the exception names the first one missing.
        int id;
        id = AppResources.IdIds.iconImage;
        ImageView iconImage = (ImageView) c_2.a(rootView, id);
        if (iconImage != null) {
            // Field names differ from the IDs they use: eyeIcon comes from closeIcon, clearIcon
            // from logoImage and titleText from hintText. These IDs are shared with
            // PasswordLoginBinding.
            id = AppResources.IdIds.closeIcon;
            ImageView eyeIcon = (ImageView) c_2.a(rootView, id);
            if (eyeIcon != null) {
                id = AppResources.IdIds.logoImage;
                ImageView clearIcon = (ImageView) c_2.a(rootView, id);
                if (clearIcon != null) {
                    id = AppResources.IdIds.passwordInput;
                    PasswordView passwordInput = (PasswordView) c_2.a(rootView, id);
                    if (passwordInput != null) {
                        id = AppResources.IdIds.hintText;
                        TextView titleText = (TextView) c_2.a(rootView, id);
                        if (titleText != null) {
                            id = AppResources.IdIds.errorText;
                            TextView errorText = (TextView) c_2.a(rootView, id);
                            if (errorText != null) {
                                // A non-ConstraintLayout root fails this cast with
                                // ClassCastException.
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
