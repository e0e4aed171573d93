/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.telbenia.app.user.model;

public interface UserMarker {
}
