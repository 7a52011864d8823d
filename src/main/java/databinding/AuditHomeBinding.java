package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;

import app.R;

/**
 * Binding for audit_home: the title bar, the recent apps row and the apps grid.
 */
public final class AuditHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final LinearLayout recentContainer;
    @NonNull
    public final RecyclerView rvRecent;
    @NonNull
    public final RecyclerView rvApps;

    public AuditHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ToolbarBinding titleBar, @NonNull LinearLayout recentContainer, @NonNull RecyclerView rvRecent, @NonNull RecyclerView rvApps) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.recentContainer = recentContainer;
        this.rvRecent = rvRecent;
        this.rvApps = rvApps;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AuditHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.audit_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.titleBar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.recentContainer;
            LinearLayout recentContainer = ViewBindings.findChildViewById(rootView, id);
            if (recentContainer == null) {
                break missingId;
            }
            id = R.id.rvRecent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }
            id = R.id.rvApps;
            RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
            if (rvApps == null) {
                break missingId;
            }
            return new AuditHomeBinding((ConstraintLayout) rootView, titleBar, recentContainer, rvRecent, rvApps);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
