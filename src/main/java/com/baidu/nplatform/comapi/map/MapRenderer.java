/*
 * Drives the native base-map engine from a GLSurfaceView. Surface creation initialises native GL
 * and caches the GL version and renderer strings. Surface changes resize the native viewport and
 * rewrite the map window. Each frame draws natively and picks the render mode.
 */
package com.baidu.nplatform.comapi.map;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeguide.RouteGuideParams;
import com.baidu.navisdk.jni.nativeif.JNIBaseMap;
import com.baidu.navisdk.util.common.GLInfoCache;
import com.baidu.navisdk.util.drivertool.DriverToolManager;
import com.baidu.navisdk.util.drivertool.ScreenCapture;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MapRenderer implements GLSurfaceView.Renderer {

  public interface FirstFrameListener {
    void onFirstFrame();
  }

  public static int viewWidth = 0;

  public static int viewHeight = 0;

  /**
   * Public and static, so any code can reset it; onDrawFrame resizes while it is 0 or 1, so
   * starting from 0 the first two frames resize to viewWidth by viewHeight.
   */
  public static int resizeCount = 0;

  /**
   * Weak so the renderer does not keep the view alive; when it is unset or cleared, render-mode
   * handling is skipped.
   */
  private WeakReference<GLSurfaceView> viewRef;

  private int frameCount = 0;

  private FirstFrameListener frameListener;

  private int surfaceWidth = 0;

  private int surfaceHeight = 0;

  public MapRenderer() {

  }

  //每帧触发一次
  @Override
  public void onDrawFrame(GL10 arg0) {
    frameCount++;
    int bNeedRender;
    if (resizeCount <= 1) {
      JNIBaseMap.GLResize(viewWidth, viewHeight, 0, 0, 0);
      resizeCount++;
    }

    JNIBaseMap.UpdateNeedRender(true);
    // 调Jni每帧run函数
    bNeedRender = JNIBaseMap.GLDraw();
    GLSurfaceView view = viewRef != null ? viewRef.get() : null;
    if (view != null) {
      // GLDraw returning 1 asks for another frame. Any other value switches to
      // RENDERMODE_WHEN_DIRTY, so drawing stops until something requests a render.
      if (bNeedRender == 1) {
        view.requestRender();
      } else {
        if (view.getRenderMode() != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
          view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
      }
    }

    try {
      if (DriverToolManager.enabled && DriverToolManager.captureEnabled) {
        ScreenCapture.getInstance().capture(surfaceWidth, surfaceHeight, 1);
      }
    } catch (Exception e) {
      // Any capture failure turns the driver tool off, so later frames stop trying.
      DriverToolManager.setEnabled(false);
    }

    // frameCount is never reset here, so the listener fires only on the first frame after
    // construction, not after the surface is recreated.
    if (frameListener != null && frameCount == 1) {
      frameListener.onFirstFrame();
    }
  }

  //surface尺寸改变时触发调用
  @Override
  public void onSurfaceChanged(GL10 arg0, int width, int height) {
    JNIBaseMap.GLResize(width, height, 0, 0, 0);

    BNMapController mapController = BNMapController.getInstance();

    // The window is rewritten only when guidance mode is not 2 and the navigation result page is
    // not showing; it is then set to 0,0 to width by height with level -1.
    if (RouteGuideParams.getRouteGuideMode() != 2)
      if (!com.baidu.navisdk.naviresult.NaviResultModel.getInstance().isShowing()) {
        com.baidu.nplatform.comapi.basestruct.MapStatus mapStatus = mapController.getMapStatus(false);
        if (mapStatus != null) {
          mapStatus.winRound.left = 0;
          mapStatus.winRound.top = 0;
          mapStatus.winRound.bottom = height;
          mapStatus.winRound.right = width;
          mapStatus.level = -1;
          mapController.setMapStatus(mapStatus, MapEngine.AnimationType.eAnimationNone);
        }
      }

    if (DriverToolManager.enabled) {
      // Capture size is tracked only while the driver tool is enabled, so capture uses the last
      // size seen in that state, or 0 by 0 if there was none.
      GLES20.glViewport(0, 0, width, height);
      surfaceWidth = width;
      surfaceHeight = height;
    }

  }

  //当surface创建时触发调用
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    BNMapController.getInstance().ResetImageRes();
    JNIBaseMap.GLInit();
    String sysVER = gl.glGetString(GL10.GL_VERSION);
    String sysVR = gl.glGetString(GL10.GL_RENDERER);
    // Writes the cache only when the stored version or renderer is missing or differs, so an
    // unchanged device writes just once.
    if (GLInfoCache.getInstance().getGlVersion() == null || !GLInfoCache.getInstance().getGlVersion().equals(sysVER)
        || GLInfoCache.getInstance().getGlRenderer() == null || !GLInfoCache.getInstance().getGlRenderer().equals(sysVR)) {
      GLInfoCache.getInstance().saveGlInfo(sysVER, sysVR);
    }
  }
}
