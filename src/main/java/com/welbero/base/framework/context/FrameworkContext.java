/*
 * Marker interface with no methods, implemented by FrameworkContextTwyWrapper.
 */
package com.welbero.base.framework.context;

public interface FrameworkContext {
}
