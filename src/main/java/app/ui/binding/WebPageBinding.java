/*
 * Binds the web page layout, which has a toolbar and a WebView under a ConstraintLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind finds the toolbar view
 * and binds it through ToolbarBinding.bind before looking up the WebView. If either required view
 * is missing, bind throws with that view's resource name instead of building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ToolbarBinding toolbar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The page is inflated without attaching, so bind gets its own root. A parent only
        // contributes layout params unless attachment is requested, and requesting it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.page_web_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            // The toolbar is bound before the WebView is checked. id is then reassigned, so a
            // missing WebView is reported as wv_content.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.wv_content;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {

                return new WebPageBinding((ConstraintLayout) rootView, toolbar, webView
                );
            }
        }
        // id holds the ID that was missing: either toolbar or wv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
