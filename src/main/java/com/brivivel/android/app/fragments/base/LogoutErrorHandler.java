/*
 * Error callback of logoutMyDevice that reports the failure through Utils.userError, with the
 * activity, the localized can-not-logout message and a fixed log text.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

final class LogoutErrorHandler implements rx.functions.Action1 {
    private final BaseLogoutFragment fragment;

    private LogoutErrorHandler(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseLogoutFragment fragment) {
        return new LogoutErrorHandler(fragment);
    }

    @Override
    public void call(Object object) {
        // getString requires the fragment to be attached when the error arrives.
        Utils.userError(
                fragment.getActivity(),
                (Throwable) object,
                fragment.getString(R.string.can_not_logout_now),
                "can not logout");
    }
}
