package com.brivivel.android.app.providers;

/**
 * The backend refused a call for the user's session (missing, or ended on another device).
 */
public class SecurityApiException extends RuntimeException {

    /**
     * Raised by SocialProvider.call for error code 401, with the backend's message.
     */
    public SecurityApiException(String message) {
        super(message);
    }
}
