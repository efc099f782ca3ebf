/*
 * Precomputes, at class load, 101 samples of a cubic Bezier easing curve at x = 0, 0.01, ..., 1;
 * interpolate reads them linearly to return an eased value and its slope. The curve has x control
 * points 0.175 and 0.35 and y control points 0.5 and 1.0. Each sample is found by bisecting for
 * the curve parameter t whose x hits the target.
 */
package unnamed;

public abstract class CubicBezierTable {
    public static final float[] easingTable = new float[101];

    static {
        // The inverse table is computed alongside but not kept
        float[] inverseTable = new float[101];
        // low is not reset between targets: targets rise with i and x grows with t, so the
        // previous parameter remains a valid lower bound.
        float low = 0.0f;
        float inverseLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float high = 1.0f;
            float t;
            float u;
            float weight;
            float cube;
            // Bisect for the curve parameter whose x matches the target
            while (true) {
                t = (high - low) / 2.0f + low;
                u = 1.0f - t;
                weight = t * 3.0f * u;
                cube = t * t * t;
                float x = (t * 0.35000002f + u * 0.175f) * weight + cube;
                // Stops once x is within 1e-05 of the target; the y at that t becomes the sample.
                if (Math.abs(x - target) < 1e-05) {
                    break;
                }
                if (x > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            easingTable[i] = (u * 0.5f + t) * weight + cube;
            float inverseHigh = 1.0f;
            float s;
            float v;
            float inverseWeight;
            float inverseCube;
            while (true) {
                s = (inverseHigh - inverseLow) / 2.0f + inverseLow;
                v = 1.0f - s;
                inverseWeight = s * 3.0f * v;
                inverseCube = s * s * s;
                float y = (v * 0.5f + s) * inverseWeight + inverseCube;
                if (Math.abs(y - target) < 1e-05) {
                    break;
                }
                if (y > target) {
                    inverseHigh = s;
                    continue;
                }
                inverseLow = s;
            }
            inverseTable[i] = (s * 0.35000002f + v * 0.175f) * inverseWeight + inverseCube;
        }
        inverseTable[100] = 1.0f;
        // The last entry is set directly to 1 because the loop stops at i = 99.
        easingTable[100] = 1.0f;
    }

    public static EasingResult interpolate(float input) {
        float slope = 0.0f;
        float value = 1.0f;
        float clamped = Headers.clamp(input, 0.0f, 1.0f);
        // Truncation picks the sample below. Input 0.255 gives index 25, slope (table[26] -
        // table[25]) / 0.01 and value table[25] + 0.005 * slope.
        int index = (int) (100.0f * clamped);
        // At input 1 or above, index is 100 and the defaults give value 1 with slope 0.
        if (index < 100) {
            float position = ((float) index) / 100.0f;
            int nextIndex = index + 1;
            float tableValue = easingTable[index];
            float tableValue2 = easingTable[nextIndex];
            float nextX = ((float) nextIndex) / 100.0f;
            slope = (tableValue2 - tableValue) / (nextX - position);
            value = ((clamped - position) * slope) + tableValue;
        }
        return new EasingResult(value, slope);
    }
}
