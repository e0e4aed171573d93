package com.fenlario.lib.push.third;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Meizu Receiver
 */
public class MeizuReceiver extends MeizuPushReceiver {
}
