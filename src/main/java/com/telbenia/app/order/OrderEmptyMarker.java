/*
 * Declares no members, so implementing it adds nothing but the type.
 */
package com.telbenia.app.order;

public interface OrderEmptyMarker {
}
