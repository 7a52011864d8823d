package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included item_text_alt layout, a section header.
 */
public final class ItemTextAltBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ItemTextAltBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextAltBinding bind(@NonNull View rootView) {
        return new ItemTextAltBinding((LinearLayout) rootView);
    }
}
