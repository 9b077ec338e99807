/*
 * Builds once, at class load, a shared cubic Bézier interpolator with control points (0.4, 0) and
 * (0.2, 1), checking both x coordinates lie in [0, 1] before storing them.
 */
package com.vk.auth.utils;

import android.graphics.PointF;

import animation.CubicBezierInterpolator;

public final class TimingCurves {
    public static final CubicBezierInterpolator interpolator;

    static {
        PointF start = new PointF(0.4f, 0.0f);
        PointF end = new PointF(0.2f, 1.0f);
        CubicBezierInterpolator curve = new CubicBezierInterpolator();
        curve.coefficientA = new PointF();
        curve.coefficientB = new PointF();
        curve.coefficientC = new PointF();
        float startX = start.x;
        // With x values 0.4 and 0.2 both checks pass; a throw here would surface as an
        // ExceptionInInitializerError and leave the class unusable.
        if (startX < 0.0f || startX > 1.0f) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        float endX = end.x;
        if (endX < 0.0f || endX > 1.0f) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        curve.start = start;
        curve.end = end;
        interpolator = curve;
    }
}
