/*
 * Maps animation time to a damped cosine that overshoots 1 and settles there. Amplitude sets how
 * slowly the swing decays, and frequency sets how fast it swings.
 */
package com.talsavel.gutoen.Animation;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 1 and frequency 10, t=0 gives 0, and t=1 gives 1 + e^-1·0.839 ≈ 1.309.
        double result = -1 * Math.pow(Math.E, -time / mAmplitude)
                * Math.cos(mFrequency * time) + 1;
        return (float) result;
    }
}
