/*
 * Maps each emitted session object through the static BaseLoginFragment.onSession with the
 * captured fragment, and emits whatever that call returns.
 */
package com.brivivel.android.app.fragments.base;

final class LoginResultMapper implements rx.functions.Func1 {
    private final BaseLoginFragment fragment;

    private LoginResultMapper(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BaseLoginFragment fragment) {
        return new LoginResultMapper(fragment);
    }

    @Override
    public Object call(Object object) {
        return BaseLoginFragment.onSession(fragment, object);
    }
}
