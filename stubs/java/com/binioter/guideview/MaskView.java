// Stand-in for GuideView (com.binioter:guideview, not served by Maven Central): only the members this
// app calls. Dims everything but the target and lays each component out next to it.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

class MaskView extends ViewGroup {

    private final GuideBuilder config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF target = new RectF();

    MaskView(Context context, GuideBuilder config) {
        super(context);
        this.config = config;
        paint.setColor(config.alpha << 24);
        setWillNotDraw(false);
        // The mask takes every touch its components leave.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] targetLocation = new int[2];
        int[] maskLocation = new int[2];
        View targetView = config.targetView;
        targetView.getLocationInWindow(targetLocation);
        getLocationInWindow(maskLocation);
        int padding = config.highTargetPadding;
        int left = targetLocation[0] - maskLocation[0];
        int top = targetLocation[1] - maskLocation[1];
        target.set(left - padding, top - padding,
                left + targetView.getWidth() + padding, top + targetView.getHeight() + padding);
        Rect hole = new Rect();
        target.round(hole);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Component component = config.components.get(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int fit = component.getFitPosition();
            int x = fit == Component.FIT_START ? hole.left
                    : fit == Component.FIT_END ? hole.right - width : hole.centerX() - width / 2;
            int y = fit == Component.FIT_START ? hole.top
                    : fit == Component.FIT_END ? hole.bottom - height : hole.centerY() - height / 2;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = hole.left - width;
                    break;
                case Component.ANCHOR_TOP:
                    y = hole.top - height;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = hole.right;
                    break;
                case Component.ANCHOR_BOTTOM:
                    y = hole.bottom;
                    break;
                default:
                    break;
            }
            x += Math.round(component.getXOffset() * density);
            y += Math.round(component.getYOffset() * density);
            child.layout(x, y, x + width, y + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(target, config.highTargetCorner, config.highTargetCorner, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
