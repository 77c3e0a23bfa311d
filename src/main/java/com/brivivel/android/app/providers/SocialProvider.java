package com.brivivel.android.app.providers;

import android.os.Build;

import com.brivivel.android.app.model.profile.Device;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

/**
 * The user's account on the backend: sign-in, profile and credentials. The session of the
 * signed-in user and the device id are kept by the Persister; a call the backend refuses for its
 * session comes as a SecurityApiException.
 */
public class SocialProvider {

    /**
     * The error code with which the backend refuses the call's session.
     */
    private static final int SECURITY_ERROR = 401;

    private final RpcApi mRpcApi;
    private final Persister mPersister;

    public SocialProvider(RpcApi rpcApi, Persister persister) {
        mRpcApi = rpcApi;
        mPersister = persister;
    }

    public boolean isLoggedIn() {
        // Checked locally only; the backend is not asked.
        return mPersister.load(StorageKeys.SESSION) != null;
    }

    /**
     * Signs in with an email login; emits the new session.
     */
    public Observable<String> login(String email, String password) {
        // Sent without a session, as this call makes one; the caller keeps it with saveSession.
        return mRpcApi.call("account.login", RpcApi.params("email", email, "password", password,
                "deviceId", deviceId(), "deviceName", Build.MODEL), String.class);
    }

    /**
     * Signs in with an access code; emits the new session.
     */
    public Observable<String> loginWithCode(String code) {
        return mRpcApi.call("account.accessCode", RpcApi.params("code", code,
                "deviceId", deviceId(), "deviceName", Build.MODEL), String.class);
    }

    public void saveSession(String session) {
        // Saving null removes the key, so isLoggedIn then returns false.
        mPersister.save(StorageKeys.SESSION, session);
    }

    public Observable<Profile> profile() {
        return call("profile.get", Profile.class);
    }

    public Observable<String> profileSettings(String key, boolean value) {
        return call("profile.settings", String.class, "key", key, "value", value);
    }

    public Observable<Profile> profileUpdate(String name, String position) {
        return call("profile.update", Profile.class, "name", name, "position", position);
    }

    public Observable<String> profileConnect(String email, String password) {
        return call("profile.connect", String.class, "email", email, "password", password);
    }

    public Observable<String> accountChangeCredentials(String email, String password) {
        return call("account.changeCredentials", String.class, "email", email, "password", password);
    }

    public Observable<String> accountChangePassword(String oldPassword, String newPassword) {
        return call("account.changePassword", String.class, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    /**
     * The other devices signed in to the account.
     */
    public Observable<List<Device>> devices() {
        // The anonymous TypeToken keeps the element type, so Gson builds Device objects.
        return call("account.devices", new TypeToken<List<Device>>() { }.getType());
    }

    public Observable<Object> logoutDevice(String deviceId) {
        return call("account.logoutDevice", Object.class, "deviceId", deviceId);
    }

    /**
     * Ends this device's session on the backend.
     */
    public Observable<Object> logout() {
        return call("account.logout", Object.class);
    }

    /**
     * A call made in the user's session.
     */
    public <T> Observable<T> call(String method, Type type, Object... keysAndValues) {
        Map<String, Object> params = RpcApi.params(keysAndValues);
        // Put after the caller's pairs, so a "session" pair of theirs is replaced; when signed
        // out, null is sent.
        params.put("session", mPersister.load(StorageKeys.SESSION));
        // Only code 401 becomes a SecurityApiException; every other error passes through
        // unchanged.
        return mRpcApi.<T>call(method, params, type).onErrorResumeNext(error -> Observable.error(
                error instanceof JsonRpcException && ((JsonRpcException) error).mRpcError.code == SECURITY_ERROR
                        ? new SecurityApiException(error.getMessage()) : error));
    }

    /**
     * The id of this install, made on first use; logout keeps it.
     */
    public String deviceId() {
        // Made once and saved, so later calls and later sign-ins send the same id.
        String deviceId = mPersister.load(StorageKeys.DEVICE_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            mPersister.save(StorageKeys.DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
