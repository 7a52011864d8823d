/*
 * Binds the relative icon layout, a RelativeLayout root with one required image under the iconView
 * ID. The inflate overloads inflate that layout and pass the root to bind, which checks the single
 * child and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeIconBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Not looked up separately: bind passes the root itself here, so containerLayout and
     * rootLayout always point at the same view.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    public RelativeIconBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RelativeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only lends layout parameters, and addView
        // below attaches when asked, which requires parent to be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.relativeIcon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeIconBinding bind(@NonNull View rootView) {
        int id = AppResources.IdIds.iconView;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            RelativeLayout containerLayout = (RelativeLayout) rootView;
            return new RelativeIconBinding((RelativeLayout) rootView, iconImage, containerLayout);
        }
        // Only the iconView lookup can fail, so the message always names iconView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
