/*
 * Carries no data and exists so that SIGN_UP can be switched to with a params object like the
 * other content types.
 */
package com.brivivel.android.app.ui.navigation.params;

/**
 * Params of ContentTypes.SIGN_UP: none.
 */
public class SignUpParams {

    private SignUpParams() {
    }

    public static SignUpParams create() {
        return new SignUpParams();
    }
}
