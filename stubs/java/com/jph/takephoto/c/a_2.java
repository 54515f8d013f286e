/*
 * Stand-in for TakePhoto's InvokeListener, under its obfuscated names: asked, before a TakePhoto
 * call runs, whether it may run now (a = invoke).
 */
package com.jph.takephoto.c;

public interface a_2 {

    b_2.b_3 a(com.jph.takephoto.b.b_2 invokeParam);
}
