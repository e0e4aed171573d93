/*
 * An empty interface that EggAnimHelper takes as its listener; it declares no callbacks.
 */
package com.telbenia.app.egg;

public interface EggAnimListener {
}
