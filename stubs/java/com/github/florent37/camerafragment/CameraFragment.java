/*
 * Stand-in for the camerafragment library (florent37), which no registry serves, and for the
 * device's camera: a plain preview (a colour per lens) that "takes" a photo by saving a small PNG
 * of that colour, 64 x 48, to the file asked for.
 */
package com.github.florent37.camerafragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera's preview, with its lens (back or front) and flash mode.
 */
public class CameraFragment extends Fragment {

    private boolean mFront;
    private boolean mFlash;
    private View mPreview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPreview = new View(getContext());
        showLens();
        return mPreview;
    }

    public void switchCameraTypeFrontBack() {
        mFront = !mFront;
        showLens();
    }

    public void toggleFlashMode() {
        mFlash = !mFlash;
    }

    /**
     * Saves the photo as directoryPath/fileName.png, then tells the listener.
     */
    public void takePhotoOrCaptureVideo(CameraFragmentResultListener listener, String directoryPath, String fileName) {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(lensColor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File file = new File(directoryPath, fileName + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("Photo not saved", e);
        }
        listener.onPhotoTaken(bytes.toByteArray(), file.getPath());
    }

    private int lensColor() {
        int color = mFront ? Color.rgb(0x3f, 0x51, 0xb5) : Color.rgb(0x43, 0xa0, 0x47);
        return mFlash ? Color.rgb(Math.min(255, Color.red(color) + 96), Math.min(255, Color.green(color) + 96),
                Math.min(255, Color.blue(color) + 96)) : color;
    }

    private void showLens() {
        if (mPreview != null) {
            mPreview.setBackgroundColor(lensColor());
        }
    }
}
