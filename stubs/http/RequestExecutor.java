// Stand-in for the app maker's HTTP request builder (not served here): only the members this app calls, over OkHttp.
package http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds a request's parameters and runs it through OkHttp.
 */
public class RequestExecutor extends RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Map<String, String> params = new LinkedHashMap<>();

    RequestExecutor(String url) {
        super(url);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Emits the response body on the io scheduler; an HTTP error status is an IOException.
     */
    public Observable<String> execute() {
        return Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
                request.url(query.build());
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io());
    }
}
