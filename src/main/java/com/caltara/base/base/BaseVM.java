/*
 * Marker type that bounds the VM parameter of the base screens; it declares no methods.
 */
package com.caltara.base.base;

public interface BaseVM {
}
