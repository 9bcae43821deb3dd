/*
 * Ties the shared camera in CameraUtils to this view's surface. The preview starts only when the
 * camera opens and surfaceReady is true, so whichever of surfaceCreated or resume comes last
 * actually starts it. Destroying the surface, or calling pause, releases the camera, and the next
 * start opens it afresh. The other methods act on CameraUtils.camera directly and do nothing while
 * it is null.
 */
package com.aldetec.hanwei.common.widgets.bankcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import camera.util.CameraUtils;

/**
 * Shows the back camera's live picture while the view is on screen (between resume and pause).
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set by the surface callbacks; startPreview needs it because the camera has nowhere to draw
     * before the surface exists.
     */
    public boolean surfaceReady;
    /**
     * Tracks the torch as set by toggleFlash; pause resets it to false as it releases the camera.
     */
    public boolean flashOn;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface's size or format changed, so the preview is stopped and started again on the
        // same camera.
        restartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        CameraUtils.releaseCamera();
    }

    public final void startPreview() {
        Camera camera = CameraUtils.openCamera();
        // Without a surface the camera is still opened and kept, ready for surfaceCreated to start
        // it.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            // The display must be set before startPreview, or no frames are shown.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        startPreview();
    }

    public void pause() {
        flashOn = false;
        CameraUtils.releaseCamera();
    }

    public void restartPreview() {
        // Only a camera already open is stopped; otherwise startPreview opens one.
        if (CameraUtils.camera != null) {
            CameraUtils.camera.stopPreview();
        }
        startPreview();
    }

    /**
     * Drops a frame requested with a one-shot preview callback that has not come yet.
     */
    public void clearFrame() {
        if (CameraUtils.camera != null) {
            CameraUtils.camera.setOneShotPreviewCallback(null);
        }
    }

    /**
     * Focuses the camera on the card, ready for the shot.
     */
    public void takePicture() {
        if (CameraUtils.camera != null) {
            try {
                CameraUtils.camera.autoFocus(null);
            } catch (RuntimeException e) {
                // The camera cannot focus while the preview is stopped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the torch; returns whether it is now on.
     */
    public boolean toggleFlash() {
        Camera camera = CameraUtils.camera;
        // With no camera open, the flag is left as it is and returned unchanged.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            flashOn = !flashOn;
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
        return flashOn;
    }
}
