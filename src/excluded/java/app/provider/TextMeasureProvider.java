/*
 * Measurement interface keyed by a u_2 spec: measure gives a result object, measureWidth gives a
 * long width, and getDensity gives the density.
 */
package app.provider;

import m2.u_2;

public interface TextMeasureProvider {
    v1.c_2 measure(u_2 measureSpec);

    o0.c_2 getDensity();

    long measureWidth(u_2 measureSpec);
}
