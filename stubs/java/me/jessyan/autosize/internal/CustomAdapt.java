/*
 * Stand-in for AndroidAutoSize's CustomAdapt: an activity that implements it says which side and
 * which size (dp) its layout is designed for.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
