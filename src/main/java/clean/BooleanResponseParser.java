/*
 * Turns an OkHttp response into an ApiResult that holds true only for HTTP status 200. The
 * response body is discarded.
 */
package clean;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.galsatia.ApiResult;

import java.io.IOException;

public class BooleanResponseParser extends BaseResponseParser<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ApiResult parseResponse(okhttp3.Response response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4779, new Class[]{okhttp3.Response.class}, ApiResult.class);
        if (result.isSupported) {
            return (ApiResult) result.result;
        } else {
            // Only exactly 200 counts as success; 201 or 204 give false.
            boolean success = response.code() == 200;

            try {
                // string() reads the body to its end and closes it. A read failure is only logged,
                // and the result still follows the status code.
                response.body().string();
            } catch (IOException e) {
                Log.e("jdoe.SimplifyParser", "parser: ", e);
            }

            return new ApiResult<>(Boolean.valueOf(success));
        }
    }
}
