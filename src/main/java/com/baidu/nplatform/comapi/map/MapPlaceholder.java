/*
 * Empty class with no fields or methods.
 */
package com.baidu.nplatform.comapi.map;

public class MapPlaceholder {
}
