package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included included_layout, a plain full-size panel.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public IncludedLayoutBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding((FrameLayout) rootView);
    }
}
