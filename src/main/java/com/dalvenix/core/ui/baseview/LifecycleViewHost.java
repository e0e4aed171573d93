/*
 * Adds nothing to LifecycleRegistry; it only gives hosts a named type.
 */
package com.dalvenix.core.ui.baseview;

public interface LifecycleViewHost extends LifecycleRegistry {
}
