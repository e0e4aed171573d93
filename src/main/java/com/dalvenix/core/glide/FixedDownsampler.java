/*
 * Three Downsampler subclasses kept as static fields; each overrides only the sample-size rule and
 * the cache id, and the first two return a sample size of 1 whenever a target side is zero or
 * negative.
 */
package com.dalvenix.core.glide;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * Glide 3's AT_LEAST, AT_MOST and NONE downsamplers (in that order), with a target size of 0 taken
 * as "no downsampling" instead of dividing by it.
 */
class FixedDownsampler {

    static final Downsampler first = new Downsampler() {
        @Override
        protected int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            // A target side of 0 or less would divide by zero below, so the image keeps its full
            // size.
            if (outWidth <= 0 || outHeight <= 0) return 1;
            // Integer division, then the smaller ratio: in 1000x800 with out 300x200 gives min(4,
            // 3) = 3.
            return Math.min(inHeight / outHeight, inWidth / outWidth);
        }

        @Override
        public String getId() {
            return "AT_LEAST.com.bumptech.glide.load.data.bitmap";
        }
    };

    static final Downsampler second = new Downsampler() {
        @Override
        protected int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            if (outWidth <= 0 || outHeight <= 0) return 1;
            // Rounds the larger ratio up, then to a power of two at or above it: in 900x500 with
            // out 300x200 gives ceil(max(2.5, 3.0)) = 3, highestOneBit gives 2, and since 2 < 3 it
            // is doubled to 4.
            int maxIntegerFactor = (int) Math.ceil(Math.max(inHeight / (float) outHeight, inWidth / (float) outWidth));
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
            return lesserOrEqualSampleSize << (lesserOrEqualSampleSize < maxIntegerFactor ? 1 : 0);
        }

        @Override
        public String getId() {
            return "AT_MOST.com.bumptech.glide.load.data.bitmap";
        }
    };

    static final Downsampler third = new Downsampler() {
        @Override
        protected int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
            return 0;
        }

        @Override
        public String getId() {
            return "";
        }
    };
}
