/*
 * Gives a Gallery a cover-flow look: each constructor turns on static transformations, so the
 * Gallery asks getChildStaticTransformation for every child, which tilts it and pushes it back by
 * its distance from the centre.
 */
package it.garrono.utils;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery whose items turn and shrink with their distance from its centre.
 */
@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {

	private static final float MAX_ANGLE = 60f;
	private final Camera camera = new Camera();

	public CoverFlow(Context context) {
		super(context);
		setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		// Example: width 400 gives centre 200; a child centred at 300 gets offset 0.5, moves 100
		// back and turns -30 degrees, and one at 500 is clamped to 1; centre 0 before layout
		// avoids dividing by zero.
		int centre = getWidth() / 2;
		int childCentre = child.getLeft() + child.getWidth() / 2;
		// -1 at the left edge, 0 in the centre, 1 at the right edge
		float offset = centre == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCentre - centre) / (float) centre));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0f, 0f, Math.abs(offset) * 200f);
		camera.rotateY(-offset * MAX_ANGLE);
		camera.getMatrix(matrix);
		camera.restore();
		// Camera turns around the child's top-left corner; shifting by half its size before and
		// back after makes it turn about its own centre.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
