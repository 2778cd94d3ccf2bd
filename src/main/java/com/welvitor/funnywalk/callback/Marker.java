/*
 * Declares an empty interface with no methods to implement.
 */
package com.welvitor.funnywalk.callback;

public interface Marker {

}
