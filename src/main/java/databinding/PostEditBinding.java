package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for post_edit, the edit/delete sheet of a post.
 */
public final class PostEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView editBtn;
    @NonNull
    public final TextView delectBtn;

    public PostEditBinding(@NonNull LinearLayout rootLayout, @NonNull TextView editBtn, @NonNull TextView delectBtn) {
        this.rootLayout = rootLayout;
        this.editBtn = editBtn;
        this.delectBtn = delectBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PostEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.post_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.editBtn;
            TextView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }
            id = R.id.delectBtn;
            TextView delectBtn = ViewBindings.findChildViewById(rootView, id);
            if (delectBtn == null) {
                break missingId;
            }
            return new PostEditBinding((LinearLayout) rootView, editBtn, delectBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
