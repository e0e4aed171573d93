/*
 * Empty marker type, implemented by DefaultTag.
 */
package com.j.a.tags;

public interface Tag {}
