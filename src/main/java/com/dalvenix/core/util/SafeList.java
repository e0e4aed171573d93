package com.dalvenix.core.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that may be changed while other threads walk it (listeners): each change copies it.
 */
public class SafeList<E> extends CopyOnWriteArrayList<E> {
}
