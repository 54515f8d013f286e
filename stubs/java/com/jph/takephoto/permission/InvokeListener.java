/*
 * Stand-in for TakePhoto's InvokeListener: asked, before a TakePhoto call runs, whether it may run
 * now (invoke).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
