/*
 * Empty interface with no methods in this map package.
 */
package com.baidu.nplatform.comapi.map;

public interface MapInterface {
}
