package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.model.IdAndRev;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * JSON-RPC 2.0 calls to the backend, one HTTP POST each, made on the io scheduler. An error
 * answer comes as a JsonRpcException.
 */
public class RpcApi {

    private final String mUrl;
    private final Gson mGson;
    /**
     * Request ids count from 1 for each instance, and stay unique across threads.
     */
    private final AtomicInteger mIds = new AtomicInteger();

    public RpcApi(String url, Gson gson) {
        mUrl = url;
        mGson = gson;
    }

    /**
     * The stage config of an app (eventId null) or of one of its events.
     */
    public Observable<AppStageConfig> stageConfig(String appId, String eventId) {
        return call("config.stage", params("appId", appId, "eventId", eventId), AppStageConfig.class);
    }

    /**
     * Sends a chat message from one badge to another; emits the id and revision it was stored
     * under.
     */
    public Observable<IdAndRev> chatSend(String sender, String receiver, String text) {
        return call("chat.send", params("sender", sender, "receiver", receiver, "text", text), IdAndRev.class);
    }

    /**
     * The attendee of the id ("eventId@profileId"), with the badge and profile.
     */
    public Observable<Attendee> attendeeFetch(String attendeeId) {
        return call("attendee.fetch", params("attendeeId", attendeeId), Attendee.class);
    }

    public Gson gson() {
        return mGson;
    }

    /**
     * Named params of a call; keysAndValues alternate between a name and its value.
     */
    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Names and values must alternate. An odd count throws ArrayIndexOutOfBoundsException, and
        // a non-String name throws ClassCastException. A repeated name keeps its first place with
        // the last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    public <T> Observable<T> call(String method, Map<String, Object> params, Type type) {
        // fromCallable defers the request until subscription, so each subscription posts again.
        // The blocking I/O runs on the io scheduler.
        return Observable.fromCallable(() -> this.<T>execute(method, params, type))
                .subscribeOn(Schedulers.io());
    }

    private <T> T execute(String method, Map<String, Object> params, Type type) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("id", mIds.incrementAndGet());
        request.addProperty("method", method);
        request.add("params", mGson.toJsonTree(params));

        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body must be written and closed before the answer is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(mGson.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer;
            // getInputStream throws IOException on an HTTP error status. Such answers come as
            // IOException, not JsonRpcException.
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = mGson.fromJson(in, JsonObject.class);
            }
            // An "error" member of JSON null counts as no error.
            if (answer.has("error") && !answer.get("error").isJsonNull()) {
                throw new JsonRpcException(mGson.fromJson(answer.get("error"), JsonRpcException.RpcError.class));
            }
            // A missing or null result converts to null.
            JsonElement result = answer.get("result");
            return mGson.fromJson(result, type);
        } finally {
            // Runs on success and on every failure above.
            connection.disconnect();
        }
    }
}
