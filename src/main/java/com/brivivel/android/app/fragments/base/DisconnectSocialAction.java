package com.brivivel.android.app.fragments.base;

/**
 * Calls logout() on every network returned by the fragment's social network manager. An empty set does
 * nothing.
 */
final class DisconnectSocialAction implements rx.functions.Action1 {
    private final BaseLogoutFragment fragment;

    private DisconnectSocialAction(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseLogoutFragment fragment) {
        return new DisconnectSocialAction(fragment);
    }

    @Override
    public void call(Object object) {
        for (com.androidsocialnetworks.lib.SocialNetwork network : fragment.socialNetworkManager.getInitializedSocialNetworks()) {
            network.logout();
        }
    }
}
