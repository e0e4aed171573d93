/*
 * Holds the drawable ids for the packet and its four burst frames. randomPacketId picks from a
 * one-entry array, so it always returns the packet drawable.
 */
package com.telbenia.app.widgets.d.gesture;

import com.telbenia.app.R;

import java.util.Random;

/**
 * 抢红包动画使用的图片资源
 *
 */
public final class BurstAssets {

    public static final int packetId = R.drawable.img_red_packet;

    public static final int[] burstIds = new int[]{R.drawable.cake_burst_1, R.drawable.cake_burst_2, R.drawable.cake_burst_3, R.drawable.cake_burst_4};
    public static final BurstAssets INSTANCE = new BurstAssets();
    private static final Random random = new Random();
    private static final int[] packetIds = new int[]{R.drawable.img_red_packet};

    private BurstAssets() {
    }

    public static final int randomPacketId() {
        return packetIds[random.nextInt(packetIds.length)];
    }
}
