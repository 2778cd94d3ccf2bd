// Stand-in for the app maker's HTTP request builder (not served here): only the members this app calls, over OkHttp.
package http;

/**
 * Starts a request: create(url), then get() or post(). The object create returns is a
 * RequestExecutor, which takes the parameters and runs the call.
 */
public class RequestBuilder {
    protected final String url;
    protected boolean post = false;

    protected RequestBuilder(String url) {
        this.url = url;
    }

    public static RequestBuilder create(String url) {
        return new RequestExecutor(url);
    }

    /**
     * Parameters go into the URL's query.
     */
    public void get() {
        post = false;
    }

    /**
     * Parameters go into a form body.
     */
    public void post() {
        post = true;
    }
}
