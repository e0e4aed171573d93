/*
 * Has no fields: its type alone tells that joining the channel succeeded.
 */
package com.fenlario.lib.liveapi.event;

public class JoinChannelSuccessEvent {
}
