/*
 * Private fields with getters only, so nothing here writes the settings except the checked flag,
 * the one value a caller can change. Band and Reverb hold their values the same way, and every
 * number stays 0 (and name, band, reverb stay null) until something assigns it.
 */
package com.fenlario.lib.liveapi.agora.sound;

/**
 * One voice effect of the room's effect list, read from the sound-effect JSON assets: the voice type
 * the voice engines apply, the pitch, the ten equaliser bands and the reverb settings.
 */
public class SoundEffect {
    private String name;
    private int soundType;
    /**
     * Pitch alone is a double; every other setting here is an int.
     */
    private double pitch;
    /**
     * Null until assigned, since no constructor sets it; a caller reading gains should expect
     * that.
     */
    private Band band;
    private Reverb reverb;
    /**
     * False by default; setChecked changes only this object, so checking one effect leaves the
     * others as they were.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public int getSoundType() {
        return soundType;
    }

    public double getPitch() {
        return pitch;
    }

    public Band getBand() {
        return band;
    }

    public Reverb getReverb() {
        return reverb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Equaliser gains of the ten bands, 31 Hz to 16 kHz. */
    public static class Band {
        /**
         * No range check is made on any gain; each is returned exactly as stored.
         */
        private int hz31;
        private int hz62;
        private int hz125;
        private int hz250;
        private int hz500;
        private int hz1k;
        private int hz2k;
        private int hz4k;
        private int hz8k;
        private int hz16k;

        public int getHz31() {
            return hz31;
        }

        public int getHz62() {
            return hz62;
        }

        public int getHz125() {
            return hz125;
        }

        public int getHz250() {
            return hz250;
        }

        public int getHz500() {
            return hz500;
        }

        public int getHz1k() {
            return hz1k;
        }

        public int getHz2k() {
            return hz2k;
        }

        public int getHz4k() {
            return hz4k;
        }

        public int getHz8k() {
            return hz8k;
        }

        public int getHz16k() {
            return hz16k;
        }
    }

    /** Reverb settings. */
    public static class Reverb {
        /**
         * Like the bands, these are plain stored ints with no defaults besides 0 and no range
         * checks.
         */
        private int dryLevel;
        private int wetLevel;
        private int roomSize;
        private int wetDelay;
        private int strength;

        public int getDryLevel() {
            return dryLevel;
        }

        public int getWetLevel() {
            return wetLevel;
        }

        public int getRoomSize() {
            return roomSize;
        }

        public int getWetDelay() {
            return wetDelay;
        }

        public int getStrength() {
            return strength;
        }
    }
}
