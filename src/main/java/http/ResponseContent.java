package http;

/** OkHttp ResponseBody, as the merged optional converter passes it on. */
public final class ResponseContent {
}
