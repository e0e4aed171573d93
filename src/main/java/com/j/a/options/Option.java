/*
 * Empty marker type with no members to implement.
 */
package com.j.a.options;

public interface Option {
}
