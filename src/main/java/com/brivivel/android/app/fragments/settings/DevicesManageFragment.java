/*
 * Lists the account's devices inside a modal screen, rebuilding the list from socialProvider each
 * time the inherited profile dataset emits. Tapping a row hands that device's logout request to
 * the inherited logout dialog.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.model.profile.Device;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The other devices signed in to the account; tapping one logs it out after a confirmation, and
 * the list follows each profile reload.
 */
public class DevicesManageFragment extends BaseLogoutFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_devices_manage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // switchMap drops a devices request still running when a newer profile arrives, so an
        // older answer cannot overwrite a newer one.
        addSubscription(profileDataset.getUpdates()
                .switchMap(profile -> socialProvider.devices())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevices, error -> timber.log.Timber.e(error, "devices not loaded")));
    }

    private void showDevices(List<Device> devices) {
        LinearLayout list = getView().findViewById(R.id.devices);
        // Rows are cleared before adding, since every profile update rebuilds the whole list.
        list.removeAllViews();
        // The empty-state view shows only when the list is empty.
        getView().findViewById(R.id.no_devices).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        for (Device device : devices) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_device, list, false);
            item.setText(device.name);
            // The logout observable for this device is built on each click and passed to
            // showLogoutDialog together with false.
            item.setOnClickListener(v -> showLogoutDialog(socialProvider.logoutDevice(device.id), false));
            list.addView(item);
        }
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.manage_devices);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
