package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for dialog_audit_method_select: add from a local package or from an installed app.
 */
public final class DialogAuditMethodSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llLocal;
    @NonNull
    public final LinearLayout llClone;

    public DialogAuditMethodSelectBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout llLocal, @NonNull LinearLayout llClone) {
        this.rootLayout = rootLayout;
        this.llLocal = llLocal;
        this.llClone = llClone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAuditMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_audit_method_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuditMethodSelectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.llLocal;
            LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
            if (llLocal == null) {
                break missingId;
            }
            id = R.id.llClone;
            LinearLayout llClone = ViewBindings.findChildViewById(rootView, id);
            if (llClone == null) {
                break missingId;
            }
            return new DialogAuditMethodSelectBinding((LinearLayout) rootView, llLocal, llClone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
