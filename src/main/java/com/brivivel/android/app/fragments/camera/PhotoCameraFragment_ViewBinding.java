/*
 * Wires the camera screen's layout into a PhotoCameraFragment. The constructor finds each required
 * view under the source view, stores it in a fragment field, and hooks four buttons to fragment
 * methods through debouncing click listeners. unbind reverses that in one pass: it nulls the
 * fragment's fields and removes the four listeners. unbind may run only once after construction.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

public class PhotoCameraFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first thing in unbind, so a second unbind finds it null and throws.
     */
    private PhotoCameraFragment target;

    /**
     * Only the four clickable views are kept here, so that unbind can detach their listeners.
     * Views without handlers are not kept.
     */
    private View switchCameraView;
    private View takePhotoView;
    private View closeView;
    private View pickPhotoView;

    public PhotoCameraFragment_ViewBinding(final PhotoCameraFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time with the quoted description if the id is missing
        // from the layout. switch_camera is the one view that is both stored in a field and given
        // a handler.
        view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCameraButton' and method 'onSwitchCameraClick'");
        target.switchCameraButton = Utils.castView(view, R.id.switch_camera, "field 'switchCameraButton'", ImageButton.class);
        switchCameraView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on a button does
        // not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchCameraClick();
            }
        });
        target.showHideGridToggle = Utils.findRequiredViewAsType(source, R.id.grid, "field 'showHideGridToggle'", ToggleImageButton.class);
        target.flashModeToggle = Utils.findRequiredViewAsType(source, R.id.flash_mode, "field 'flashModeToggle'", ToggleImageButton.class);
        target.guideGridView = Utils.findRequiredView(source, R.id.camera_grid_view, "field 'guideGridView'");
        target.cameraViewContainer = Utils.findRequiredViewAsType(source, R.id.camera_view_container, "field 'cameraViewContainer'", AspectFrameLayout.class);
        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
        View view1;
        // close, take_photo and pick_photo have handlers but no fragment field, so only the saved
        // fields below reference them.
        view1 = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        closeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view1 = Utils.findRequiredView(source, R.id.take_photo, "method 'onTakePhoto'");
        takePhotoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhoto();
            }
        });
        view1 = Utils.findRequiredView(source, R.id.pick_photo, "method 'onPickPhotoClick'");
        pickPhotoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickPhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoCameraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCameraButton = null;
        target.showHideGridToggle = null;
        target.flashModeToggle = null;
        target.guideGridView = null;
        target.cameraViewContainer = null;
        target.topBar = null;
        target.bottomBar = null;
        target.progressView = null;

        // Each listener is removed before its saved view is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        pickPhotoView.setOnClickListener(null);
        pickPhotoView = null;
    }
}
