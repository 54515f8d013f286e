/*
 * Runs a scan loop that handles one frame at a time: the camera hands a single preview frame to
 * onPreviewFrame, which posts it to a background decode thread, and decode reports through
 * sendMessage to handleMessage, which either asks for the next frame or stops the loop and queries
 * the presenter. The querying flag pauses frame requests while the query runs, and showChargingGun
 * or showErrorToast resumes scanning after 2 s when no gun is found. The camera and the decode
 * thread live from onResume to onPause, and the camera opens only once both the surface and the
 * camera permission exist.
 */
package com.cyvotix.czpowerpile.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.presenter.EditChargeGunPresenter;
import com.cyvotix.czpowerpile.view.ChargingPileDetailedActivity;
import com.cyvotix.czpowerpile.view.EditChargeGunActivity;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.ChargingGunView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * 扫码充电：从相机预览帧中识别充电枪上的二维码，向服务端查询该枪，然后打开充电桩详情页。
 * 扫不了时可以手动输入充电枪编号(EditChargeGunActivity)。
 */
public class CaptureActivity extends BaseActivity<ChargingGunView, EditChargeGunPresenter>
        implements ChargingGunView, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Message codes delivered by sendMessage to handleMessage; decode sends the first two, and
     * MSG_RESTART_SCAN is sent with a 2000 ms delay to resume scanning.
     */
    private static final int MSG_DECODE_SUCCEEDED = 1;
    private static final int MSG_DECODE_FAILED = 2;
    private static final int MSG_RESTART_SCAN = 3;
    private static final int REQUEST_CAMERA = 1003;

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    /**
     * Tracks whether the preview surface exists; set in surfaceCreated, cleared in
     * surfaceDestroyed, and checked before openCamera is called from onResume or from the
     * permission result.
     */
    private boolean hasSurface;
    /**
     * 已识别出二维码，正在查询充电枪，暂停取帧
     */
    private boolean querying;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * A single reader, used only from decode() on the decode thread and reset after every frame.
     */
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        setTitleCenterText("扫码充电");
        mSurfaceView = findViewById(R.id.capture_preview);
        findViewById(R.id.capture_tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, EditChargeGunActivity.class));
                finishThis();
            }
        });
        // Without permission, the camera is not opened yet; onRequestPermissionsResult opens it on
        // grant if the surface already exists, and otherwise surfaceCreated does.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        SurfaceHolder holder = mSurfaceView.getHolder();
        // If the surface survived the pause, no surfaceCreated callback will come, so the camera
        // is opened directly.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        // onPreviewFrame checks mDecodeHandler for null, so a frame that arrives after this is
        // dropped.
        mDecodeThread.quit();
        mDecodeThread = null;
        mDecodeHandler = null;
        if (!hasSurface) {
            mSurfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasSurface) {
                    openCamera(mSurfaceView.getHolder());
                }
            } else {
                showInfoToast("相机权限已关闭，请到系统设置开启或手动输入充电枪编号");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // Guards against opening a second camera and against opening without permission, since
        // onResume, surfaceCreated and the permission result can all reach this point.
        if (mCamera != null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Rotates the preview 90 degrees for portrait display; the frame bytes passed to
            // onPreviewFrame are not rotated.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Resets the pause flag so a reopened camera starts scanning even if a query was
            // pending when it closed.
            querying = false;
            requestFrame();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            showErrorToast("无法打开相机，请手动输入充电枪编号");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The one-shot callback is removed before release, so no frame is delivered for a
            // released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 取下一帧预览画面来识别
     */
    private void requestFrame() {
        if (mCamera != null && !querying) {
            // A one-shot callback delivers exactly one frame and then clears itself, so each
            // further frame must be requested again.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        if (mDecodeHandler != null) {
            mDecodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decode(data, width, height);
                }
            });
        }
    }

    /**
     * 在解码线程中识别预览帧(YUV)中间的方形区域
     */
    private void decode(byte[] data, int width, int height) {
        // Example: a 1280x720 preview gives side 540, cropped from left 370 and top 90, so a
        // centred square three quarters of the short edge wide is scanned.
        int side = Math.min(width, height) * 3 / 4;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                (width - side) / 2, (height - side) / 2, side, side, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result = null;
        try {
            result = mReader.decode(bitmap);
        } catch (ReaderException e) {
            // 这一帧中没有可识别的二维码
        } finally {
            // Reset in finally so that state left by one frame, decoded or not, does not affect
            // the next.
            mReader.reset();
        }
        if (result != null) {
            sendMessage(MSG_DECODE_SUCCEEDED, result.getText());
        } else {
            sendMessage(MSG_DECODE_FAILED, null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_DECODE_SUCCEEDED:
                // Set before the query so that requestFrame ignores calls until MSG_RESTART_SCAN
                // clears it.
                querying = true;
                showLoadingDialog();
                mPresenter.queryGun(((String) msg.obj).trim());
                break;
            case MSG_DECODE_FAILED:
                requestFrame();
                break;
            case MSG_RESTART_SCAN:
                querying = false;
                requestFrame();
                break;
            default:
                break;
        }
    }

    @Override
    public void showChargingGun(ChargingGunInfoBean bean) {
        closeLoadingDialog();
        if (bean != null) {
            Intent intent = new Intent(mActivity, ChargingPileDetailedActivity.class);
            intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", bean);
            startActivity(intent);
            finishThis();
        } else {
            // A null bean waits 2 s and then resumes scanning instead of leaving the page.
            sendMessageDelayed(MSG_RESTART_SCAN, null, 2000);
        }
    }

    /**
     * 查询充电枪失败时 EditChargeGunPresenter 只提示错误；稍后继续扫码
     */
    @Override
    public void showErrorToast(String error) {
        super.showErrorToast(error);
        // Only errors during a gun query restart the loop; other error toasts, such as a failed
        // camera open, are just shown.
        if (querying) {
            closeLoadingDialog();
            sendMessageDelayed(MSG_RESTART_SCAN, null, 2000);
        }
    }
}
