/*
 * Gives typed access to the views of the password login layout. The inflate overloads create the
 * hierarchy and pass its root to bind, which can also take a root inflated elsewhere; bind gathers
 * seven required children by ID and the constructor stores them next to the root. Every field
 * except titleText is named after the ID it is read from. titleText comes from passwordTitleText,
 * an ID that PasswordFieldBinding does not look up.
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

public final class PasswordLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final PasswordView passwordInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    public PasswordLoginBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull ImageView closeIcon,
            @NonNull ImageView logoImage, @NonNull PasswordView passwordInput,
            @NonNull TextView hintText, @NonNull TextView errorText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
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
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the call yields the inflated root itself; attaching, if
        // requested, happens in the next step, which needs parent to be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.passwordLogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordLoginBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null, and id then still holds that
        // view's ID. For a layout missing only hintText, the first five lookups succeed and the
        // exception names hintText.
        int id;
        id = AppResources.IdIds.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = AppResources.IdIds.passwordTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.IdIds.closeIcon;
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeIcon != null) {
                    id = AppResources.IdIds.logoImage;
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = AppResources.IdIds.passwordInput;
                        PasswordView passwordInput = (PasswordView) ViewBindings.findChildViewById(rootView, id);
                        if (passwordInput != null) {
                            id = AppResources.IdIds.hintText;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = AppResources.IdIds.errorText;
                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (errorText != null) {
                                    // The root is cast to ConstraintLayout, so binding any other
                                    // root type fails with ClassCastException after all seven
                                    // children are found.
                                    return new PasswordLoginBinding((ConstraintLayout) rootView, iconImage,
                                            titleText, closeIcon, logoImage, passwordInput, hintText, errorText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
