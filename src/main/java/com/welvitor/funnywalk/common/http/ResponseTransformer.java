package com.welvitor.funnywalk.common.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Passes on a response body whose "status" is 0; any other status becomes an error carrying the
 * body's "message" (the whole body when it has none). A body that is not a JSON object, or has no
 * status, fails while being read and errors the same way.
 */
public class ResponseTransformer implements ObservableTransformer<String, String> {

    @Override
    public ObservableSource<String> apply(Observable<String> upstream) {
        return upstream.map(body -> {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.get("status").getAsInt() == 0) {
                return body;
            }
            throw new RuntimeException(json.has("message") ? json.get("message").getAsString() : body);
        });
    }
}
