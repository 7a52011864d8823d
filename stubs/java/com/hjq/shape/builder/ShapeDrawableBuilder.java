// Stand-in for ShapeView (com.github.getActivity:ShapeView 9.x, not served by Maven Central): only the
// members this app calls. Reads the app:shape_* attributes by name (the app declares them) and
// draws the shape as a GradientDrawable background.
package com.hjq.shape.builder;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class ShapeDrawableBuilder {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    // The unit suffixes of TypedValue.coerceToString, in COMPLEX_UNIT_* order.
    private static final List<String> UNITS = Arrays.asList("px", "dip", "sp", "pt", "in", "mm");

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int[] solidGradientColors;
    private GradientDrawable.Orientation solidGradientOrientation;
    private int strokeColor;
    private int strokeSize;
    private int strokeDashSize;
    private int strokeDashGap;
    // Top left, top right, bottom left, bottom right.
    private final float[] radius = new float[4];

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        shape = attrs.getAttributeIntValue(NS, "shape_type", shape);
        Arrays.fill(radius, size(attrs, "shape_radius", 0));
        String[] corners = {"shape_radiusInTopLeft", "shape_radiusInTopRight",
                "shape_radiusInBottomLeft", "shape_radiusInBottomRight"};
        for (int i = 0; i < corners.length; i++) {
            radius[i] = size(attrs, corners[i], radius[i]);
        }
        solidColor = color(attrs, "shape_solidColor");
        if (has(attrs, "shape_solidGradientStartColor") && has(attrs, "shape_solidGradientEndColor")) {
            int start = color(attrs, "shape_solidGradientStartColor");
            int end = color(attrs, "shape_solidGradientEndColor");
            solidGradientColors = has(attrs, "shape_solidGradientCenterColor")
                    ? new int[]{start, color(attrs, "shape_solidGradientCenterColor"), end}
                    : new int[]{start, end};
        }
        // Angles 0, 45 ... 315 map onto Orientation's order TOP_BOTTOM (270), TR_BL (225), ...
        int angle = attrs.getAttributeIntValue(NS, "shape_solidGradientOrientation", 0);
        solidGradientOrientation = GradientDrawable.Orientation.values()[Math.floorMod((270 - angle) / 45, 8)];
        strokeColor = color(attrs, "shape_strokeColor");
        strokeSize = (int) size(attrs, "shape_strokeSize", 0);
        strokeDashSize = (int) size(attrs, "shape_strokeDashSize", 0);
        strokeDashGap = (int) size(attrs, "shape_strokeDashGap", 0);
        if (has(attrs, "shape_solidColor") || solidGradientColors != null || has(attrs, "shape_strokeColor")) {
            intoBackground();
        }
    }

    private static boolean has(AttributeSet attrs, String name) {
        return attrs.getAttributeValue(NS, name) != null;
    }

    private int color(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? view.getContext().getColor(id) : attrs.getAttributeUnsignedIntValue(NS, name, 0);
    }

    private float size(AttributeSet attrs, String name, float defValue) {
        Resources res = view.getResources();
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        if (id != 0) {
            return res.getDimension(id);
        }
        // A literal dimension reads back as e.g. "12.0dip".
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return defValue;
        }
        int unitStart = value.length();
        while (unitStart > 0 && Character.isLetter(value.charAt(unitStart - 1))) {
            unitStart--;
        }
        return TypedValue.applyDimension(UNITS.indexOf(value.substring(unitStart)),
                Float.parseFloat(value.substring(0, unitStart)), res.getDisplayMetrics());
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        clearSolidGradientColors();
        return this;
    }

    public void clearSolidGradientColors() {
        solidGradientColors = null;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeftRadius, float topRightRadius,
                                          float bottomLeftRadius, float bottomRightRadius) {
        radius[0] = topLeftRadius;
        radius[1] = topRightRadius;
        radius[2] = bottomLeftRadius;
        radius[3] = bottomRightRadius;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (solidGradientColors != null) {
            drawable.setOrientation(solidGradientOrientation);
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeSize > 0) {
            drawable.setStroke(strokeSize, strokeColor, strokeDashSize, strokeDashGap);
        }
        drawable.setCornerRadii(new float[]{radius[0], radius[0], radius[1], radius[1],
                radius[3], radius[3], radius[2], radius[2]});
        view.setBackground(drawable);
    }
}
