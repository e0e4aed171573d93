/*
 * Marker interface extending Request with no members of its own.
 */
package com.dalvenix.core.net.request;

public interface CoreRequest extends Request
{
}
