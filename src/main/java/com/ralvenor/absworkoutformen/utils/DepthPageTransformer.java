package com.ralvenor.absworkoutformen.utils;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;

public class DepthPageTransformer implements ViewPager.PageTransformer {
	public static final float MIN_SCALE = 0.80f;
	public static final float MAX_SCALE = 1.0f;

	@Override
	public void transformPage(View view, float position) {

		// clamp the values so the view do not overshoot its size for values
		// ~(-1,1)
		position = position < -1 ? -1 : position > 1 ? 1 : position;

		// set the scale
		float scale = position < 0 ? 1 + position : 1 - position;
		// Maps distance from centre to scale, e.g. position 0.5 gives 0.5 * 0.2 + 0.8 = 0.9;
		// position 0 gives 1.0, and ±1 gives 0.8.
		scale = scale * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;

		view.setScaleX(scale);
		view.setScaleY(scale);

		// Work around a bug that previous to kitkat, the viewgroups do not
		// refresh their displays on scrolling
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			ViewParent parent = view.getParent();

			//Force the parent to redraw
			parent.requestLayout();
		}
	}
}
