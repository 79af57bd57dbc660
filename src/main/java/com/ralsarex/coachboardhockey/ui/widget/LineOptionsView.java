/*
 * A RelativeLayout whose two constructors both use one routine that obtains the LineOptionsView
 * styleable attributes, passing a null AttributeSet when the view is built from code.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsarex.coachboardhockey.R;

public class LineOptionsView extends RelativeLayout {

  public LineOptionsView(Context context) {
    super(context);
    applyStyleAttributes(null, 0);
  }

  public LineOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyleAttributes(attrs, 0);
  }

  private void applyStyleAttributes(AttributeSet rootAttrs, int defStyle) {
    final TypedArray typedArray = getContext().obtainStyledAttributes(rootAttrs,
        R.styleable.LineOptionsView, defStyle, 0);
    // The TypedArray must be recycled after use so the shared instance can be reused.
    typedArray.recycle();
  }

}
