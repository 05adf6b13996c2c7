package clean;

import org.galsatia.ApiResult;

import okhttp3.Response;

/**
 * Turns an HTTP response into an ApiResult.
 */
public abstract class BaseResponseParser<T> {

    public abstract ApiResult parseResponse(Response response);
}
