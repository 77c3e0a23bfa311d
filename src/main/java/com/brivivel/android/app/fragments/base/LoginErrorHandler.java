/*
 * Error callback that casts the failure to Throwable and passes it to
 * BaseLoginFragment.showLoginError, together with the login fragment captured at creation.
 */
package com.brivivel.android.app.fragments.base;

final class LoginErrorHandler implements rx.functions.Action1 {
    private final BaseLoginFragment fragment;

    private LoginErrorHandler(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseLoginFragment fragment) {
        return new LoginErrorHandler(fragment);
    }

    @Override
    public void call(Object object) {
        BaseLoginFragment.showLoginError(fragment, (Throwable) object);
    }
}
