/*
 * Lets the user capture a photo with an embedded camera child fragment, or pick an image on the
 * device, and hands the result to the post editor. Both paths produce a file in the app's cache
 * directory and end in openEditor with a file: URI. openEditor hides the progress indicator,
 * switches to EditMessageFragment and finishes the hosting activity.
 */
package com.brivivel.android.app.fragments.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.CameraFragment;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * The camera, over the whole screen of its own modal activity: takes a photo (or picks one from the gallery) for a new post,
 * whose text the editor then asks for. The grid toggle shows guide lines over the preview.
 */
public class PhotoCameraFragment extends BaseAppFragment {

    /**
     * onActivityResult checks for this request code to recognise the picker's reply.
     */
    private static final int REQUEST_PICK_PHOTO = 1;

    ImageButton switchCameraButton;
    ToggleImageButton showHideGridToggle;
    ToggleImageButton flashModeToggle;
    View guideGridView;
    AspectFrameLayout cameraViewContainer;
    View topBar;
    View bottomBar;
    MaterialProgressView progressView;

    private CameraFragment mCameraFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photo_camera;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager already holds the camera fragment, so a new
        // one is added only when none is found. commitNow adds it synchronously, so it exists
        // before the listeners below can call it.
        mCameraFragment = (CameraFragment) getChildFragmentManager().findFragmentById(R.id.camera_view_container);
        if (mCameraFragment == null) {
            mCameraFragment = new CameraFragment();
            getChildFragmentManager().beginTransaction().add(R.id.camera_view_container, mCameraFragment).commitNow();
        }
        progressView.hide();
        // The grid starts hidden and then follows the toggle's checked state on each click.
        guideGridView.setVisibility(View.GONE);
        showHideGridToggle.setOnClickListener(v ->
                guideGridView.setVisibility(showHideGridToggle.isChecked() ? View.VISIBLE : View.GONE));
        flashModeToggle.setOnClickListener(v -> mCameraFragment.toggleFlashMode());
    }

    void onSwitchCameraClick() {
        mCameraFragment.switchCameraTypeFrontBack();
    }

    void onCloseClick() {
        getActivity().onBackPressed();
    }

    void onTakePhoto() {
        // The indicator stays up until openEditor hides it. The photo is saved in the cache
        // directory under a name made unique by the current time in milliseconds.
        progressView.show();
        mCameraFragment.takePhotoOrCaptureVideo((bytes, filePath) -> openEditor(Uri.fromFile(new File(filePath))),
                getContext().getCacheDir().getPath(), "photo_" + System.currentTimeMillis());
    }

    void onPickPhotoClick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PHOTO);
    }

    /**
     * The photo picked is copied to a file of its own, as the camera's photos are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies to other requests, and picks that return no Intent or no URI, are ignored.
        if (requestCode != REQUEST_PICK_PHOTO || data == null || data.getData() == null) {
            return;
        }
        // The picked content is copied into a local cache file, so the editor gets a file: URI
        // just as on the camera path. For example, a 20,000-byte image is read as 8192, 8192 and
        // 3616 bytes, and the loop stops when read returns -1.
        File file = new File(getContext().getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            // The editor opens only after the copy loop finishes. An IOException while opening or
            // copying is only logged, and the camera stays on screen.
            openEditor(Uri.fromFile(file));
        } catch (IOException e) {
            Timber.e(e, "Picked photo not read");
        }
    }

    /**
     * The editor of the new post takes the camera's place.
     */
    private void openEditor(Uri photo) {
        progressView.hide();
        // The editor is opened through the base activity, and then this activity finishes.
        getBaseActivity().switchContent(EditMessageFragment.newInstance(photo, null, null, null, null));
        getActivity().finish();
    }

    @Override
    public boolean startInModalMode() {
        // Asks to be shown in its own modal activity, which openEditor later finishes.
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
}
