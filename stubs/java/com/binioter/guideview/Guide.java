// Stand-in for GuideView (com.binioter:guideview, not served by Maven Central): only the members this
// app calls.
package com.binioter.guideview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class Guide {

    private final GuideBuilder config;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity, ViewGroup overlay) {
        if (maskView != null && maskView.getParent() != null) {
            return;
        }
        maskView = new MaskView(activity, config);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            maskView.addView(component.getView(inflater));
        }
        if (config.autoDismiss) {
            maskView.setOnClickListener(v -> dismiss());
        }
        ViewGroup parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        parent.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (maskView != null && maskView.getParent() != null) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
    }
}
