/*
 * Stand-in for the camerafragment library (florent37), which no registry serves: what the camera
 * hands back once it has taken a photo.
 */
package com.github.florent37.camerafragment.listeners;

/**
 * Told the photo the camera took: its bytes and the file it is saved in.
 */
public interface CameraFragmentResultListener {

    void onPhotoTaken(byte[] bytes, String filePath);
}
