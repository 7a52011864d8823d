// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven Central): only the members
// this app calls. A popup is shown by adding it, full size, to the activity's decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int DEFAULT_SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // While shown the popup takes the back press, and closes only if allowed to.
            if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
        }
    };
    private boolean isShow;
    private int savedStatusBarColor;
    private int savedNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        // Taps reach the popup itself only outside its content container.
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    FrameLayout createContainer(int gravity, int width) {
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, popupInfo.maxWidth),
                        limit(heightMeasureSpec, popupInfo.maxHeight));
            }
        };
        container.setClickable(true);
        addView(container, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
        return container;
    }

    private static int limit(int measureSpec, int max) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (max > 0 && mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(measureSpec) > max) {
            return MeasureSpec.makeMeasureSpec(max, mode);
        }
        return measureSpec;
    }

    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public Activity getActivity() {
        for (Context context = getContext(); context instanceof ContextWrapper;
             context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            throw new IllegalArgumentException("popupInfo is null, create the popup through XPopup.Builder().asCustom()");
        }
        Activity activity = getActivity();
        if (isShow || activity == null || activity.isFinishing()
                || lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            return this;
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            addInnerContent();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    }
                });
            }
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT
                : popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW_COLOR);
        Window window = activity.getWindow();
        savedStatusBarColor = window.getStatusBarColor();
        savedNavigationBarColor = window.getNavigationBarColor();
        if (popupInfo.statusBarBgColor != 0) {
            window.setStatusBarColor(popupInfo.statusBarBgColor);
        }
        if (popupInfo.navigationBarColor != 0) {
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        ((ViewGroup) window.getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        isShow = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        isShow = false;
        backCallback.remove();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(savedStatusBarColor);
            activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
        }
        ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
