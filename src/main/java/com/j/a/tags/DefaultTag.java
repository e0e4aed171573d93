/*
 * Implements Tag and, being final, adds no members.
 */
package com.j.a.tags;

public final class DefaultTag implements Tag {}
