/*
 * Declares an empty abstract class with no members, so it only serves as a common supertype.
 */
package com.cyvotix.czpowerpile.api2;

public abstract class RequestBase {
}
