// Stand-in for ShapeView (com.github.getActivity:ShapeView 9.x, not served by Maven Central): only the
// members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.config.IGetShapeDrawableBuilder;

public class ShapeTextView extends AppCompatTextView implements IGetShapeDrawableBuilder {

    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
    }

    @Override
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
