package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included item_text_2 layout; its addAppButton is looked up by the caller.
 */
public final class ItemTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ItemTextBinding2(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextBinding2 bind(@NonNull View rootView) {
        return new ItemTextBinding2((LinearLayout) rootView);
    }
}
