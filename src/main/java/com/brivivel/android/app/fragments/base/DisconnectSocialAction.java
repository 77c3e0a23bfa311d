package com.brivivel.android.app.fragments.base;

/**
 * Calls l() on every network returned by the fragment's social network manager. An empty set does
 * nothing.
 */
final class DisconnectSocialAction implements rx.c.b_2 {
    private final BaseLogoutFragment fragment;

    private DisconnectSocialAction(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(BaseLogoutFragment fragment) {
        return new DisconnectSocialAction(fragment);
    }

    @Override
    public void call(Object object) {
        for (com.androidsocialnetworks.lib.d_2 network : fragment.socialNetworkManager.g()) {
            network.l();
        }
    }
}
