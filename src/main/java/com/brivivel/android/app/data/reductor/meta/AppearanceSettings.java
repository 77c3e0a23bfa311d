/*
 * Holds the stage's Appearance in a reducer State and turns its two colour strings into a Colors
 * value once, when the State is built. While no Appearance has arrived, the State carries the
 * fixed default colours instead. Screens read colors() rather than parsing the strings themselves.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.graphics.Color;

import com.brivivel.android.app.model.config.Appearance;
import com.yheriatovych.reductor.Reducer;

/**
 * The look of the current stage, replaced by each Appearance dispatched to its store.
 */
public final class AppearanceSettings {

    /**
     * Colours used before a stage config has arrived.
     */
    static final int DEFAULT_BACKGROUND = 0xff3f51b5;
    static final int DEFAULT_FOREGROUND = 0xffffffff;

    private AppearanceSettings() {
    }

    /**
     * Any action that is not an Appearance returns the same State instance, untouched.
     */
    public static Reducer<State> reducer() {
        return (state, action) -> action instanceof Appearance ? new State((Appearance) action) : state;
    }

    public static final class State {

        private final Appearance appearance;
        private final Colors colors;

        public State(Appearance appearance) {
            this.appearance = appearance;
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
            // bad colour fails here in the reducer rather than at a later draw; for example
            // "#ff0000" gives 0xffff0000.
            this.colors = appearance == null
                    ? Colors.create(DEFAULT_BACKGROUND, DEFAULT_FOREGROUND)
                    : Colors.create(Color.parseColor(appearance.background()), Color.parseColor(appearance.foreground()));
        }

        /**
         * Null until a stage config has arrived.
         */
        public Appearance appearance() {
            return appearance;
        }

        public Colors colors() {
            return colors;
        }
    }

    /**
     * Background and foreground colours; text is drawn in the foreground colour.
     */
    public static final class Colors {

        private final int background;
        private final int foreground;

        private Colors(int background, int foreground) {
            this.background = background;
            this.foreground = foreground;
        }

        public static Colors create(int background, int foreground) {
            return new Colors(background, foreground);
        }

        public int background() {
            return background;
        }

        public int foreground() {
            return foreground;
        }

        public int text() {
            return foreground;
        }

        @Override
        public boolean equals(Object o) {
            // Compares only the two ints, so two Colors built from the same values are equal.
            return o instanceof Colors && ((Colors) o).background == background && ((Colors) o).foreground == foreground;
        }

        @Override
        public int hashCode() {
            // Matches equals; the product wraps on int overflow, which does not harm hashing. For
            // example, background 1 and foreground 2 hash to 33.
            return 31 * background + foreground;
        }
    }
}
