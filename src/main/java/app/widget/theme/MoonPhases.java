/*
 * Maps a numeric moon phase value onto one of 28 phase drawables and builds the small RemoteViews
 * that shows it. getMoonPhaseIndex turns the value into an index from 0 to 28, which both lookup
 * tables accept because each holds 29 entries. buildMoonView uses the plain table and tints the
 * image white; buildMoonViewNoTint uses the table shifted by 14 positions and leaves the image
 * untinted.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public abstract class MoonPhases {
    /**
     * Holds 29 entries so that index 28 from getMoonPhaseIndex is valid. The last entry repeats
     * moon_phase_1, so the lowest and highest bands show the same image.
     */
    public static final int[] MOON_PHASES = {
            R.drawable.moon_phase_1, R.drawable.moon_phase_2, R.drawable.moon_phase_3,
            R.drawable.moon_phase_4, R.drawable.moon_phase_5, R.drawable.moon_phase_6,
            R.drawable.moon_phase_7, R.drawable.moon_phase_8, R.drawable.moon_phase_9,
            R.drawable.moon_phase_10, R.drawable.moon_phase_11, R.drawable.moon_phase_12,
            R.drawable.moon_phase_13, R.drawable.moon_phase_14, R.drawable.moon_phase_15,
            R.drawable.moon_phase_16, R.drawable.moon_phase_17, R.drawable.moon_phase_18,
            R.drawable.moon_phase_19, R.drawable.moon_phase_20, R.drawable.moon_phase_21,
            R.drawable.moon_phase_22, R.drawable.moon_phase_23, R.drawable.moon_phase_24,
            R.drawable.moon_phase_25, R.drawable.moon_phase_26, R.drawable.moon_phase_27,
            R.drawable.moon_phase_28, R.drawable.moon_phase_1
    };
    /**
     * Same 29-slot layout offset by 14 positions. Index 14, the band around 0, shows moon_phase_1
     * here but moon_phase_15 in MOON_PHASES, and both ends of this table show moon_phase_15.
     */
    public static final int[] MOON_PHASES_SHIFTED = {
            R.drawable.moon_phase_15, R.drawable.moon_phase_16, R.drawable.moon_phase_17,
            R.drawable.moon_phase_18, R.drawable.moon_phase_19, R.drawable.moon_phase_20,
            R.drawable.moon_phase_21, R.drawable.moon_phase_22, R.drawable.moon_phase_23,
            R.drawable.moon_phase_24, R.drawable.moon_phase_25, R.drawable.moon_phase_26,
            R.drawable.moon_phase_27, R.drawable.moon_phase_28, R.drawable.moon_phase_1,
            R.drawable.moon_phase_2, R.drawable.moon_phase_3, R.drawable.moon_phase_4,
            R.drawable.moon_phase_5, R.drawable.moon_phase_6, R.drawable.moon_phase_7,
            R.drawable.moon_phase_8, R.drawable.moon_phase_9, R.drawable.moon_phase_10,
            R.drawable.moon_phase_11, R.drawable.moon_phase_12, R.drawable.moon_phase_13,
            R.drawable.moon_phase_14, R.drawable.moon_phase_15
    };

    public static RemoteViews buildMoonView(Context context, double moonPhase) {
        RemoteViews moonView = new RemoteViews(context.getPackageName(),
                R.layout.img_event_moon_phase);
        moonView.setImageViewResource(R.id.img_moon_phase, MOON_PHASES[getMoonPhaseIndex(moonPhase)]);
        // A caller may replace this white tint with a later setColorFilter on the same view.
        moonView.setInt(R.id.img_moon_phase, "setColorFilter",
                Color.WHITE);
        return moonView;
    }

    public static RemoteViews buildMoonViewNoTint(Context context, double moonPhase) {
        RemoteViews moonView = new RemoteViews(context.getPackageName(),
                R.layout.img_event_moon_phase);
        moonView.setImageViewResource(R.id.img_moon_phase,
                MOON_PHASES_SHIFTED[getMoonPhaseIndex(moonPhase)]);
        return moonView;
    }

	/**
	 * Checks ascending thresholds and returns the first band the value falls below; the bands are
	 * symmetric about zero, with index 14 covering -1 up to but not including 1. For example, 20
	 * is not below 17.5 but is below 24.5, giving 17. Values below -99 give 0. Values of 99 or
	 * more give 28, and so does NaN, because every comparison with it is false.
	 */
	public static int getMoonPhaseIndex(double moonPhase) {
		int index = 0;

		if (moonPhase < -99.) {
			index = 0;
		} else if (moonPhase < -89.5) {
			index = 1;
		} else if (moonPhase < -82.5) {
			index = 2;
		} else if (moonPhase < -75.5) {
			index = 3;
		} else if (moonPhase < -68.5) {
			index = 4;
		} else if (moonPhase < -61.5) {
			index = 5;
		} else if (moonPhase < -54) {
			index = 6;
		} else if (moonPhase < -46) {
			index = 7;
		} else if (moonPhase < -38.5) {
			index = 8;
		} else if (moonPhase < -31.5) {
			index = 9;
		} else if (moonPhase < -24.5) {
			index = 10;
		} else if (moonPhase < -17.5) {
			index = 11;
		} else if (moonPhase < -10.5) {
			index = 12;
		} else if (moonPhase < -1) {
			index = 13;
		} else if (moonPhase < 1) {
			index = 14;
		} else if (moonPhase < 10.5) {
			index = 15;
		} else if (moonPhase < 17.5) {
			index = 16;
		} else if (moonPhase < 24.5) {
			index = 17;
		} else if (moonPhase < 31.5) {
			index = 18;
		} else if (moonPhase < 38.5) {
			index = 19;
		} else if (moonPhase < 46) {
			index = 20;
		} else if (moonPhase < 54) {
			index = 21;
		} else if (moonPhase < 61.5) {
			index = 22;
		} else if (moonPhase < 68.5) {
			index = 23;
		} else if (moonPhase < 75.5) {
			index = 24;
		} else if (moonPhase < 82.5) {
			index = 25;
		} else if (moonPhase < 89.5) {
			index = 26;
		} else if (moonPhase < 99) {
			index = 27;
		} else {
			index = 28;
		}

		return index;
	}
}
