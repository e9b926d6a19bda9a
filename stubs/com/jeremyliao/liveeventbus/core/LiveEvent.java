/*
 * Stand-in for LiveEventBus's LiveEvent marker (the library is served only as an AAR): an event
 * type that can be posted by its class.
 */
package com.jeremyliao.liveeventbus.core;

public interface LiveEvent {
}
