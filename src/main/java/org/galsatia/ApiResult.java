/*
 * Carries a request outcome: parsed data on success, or a numeric code with an HTTP status and
 * optional cause. The code defaults to 0 and the status to 200 unless set.
 */
package org.galsatia;

public class ApiResult<T> {


    public int code = 0;

    public int statusCode = 200;
    public T data;
    public Throwable error;

    public ApiResult(T data) {

        this.data = data;
    }

    public ApiResult(int code) {

        this.code = code;
    }

    public ApiResult(int code, int statusCode) {

        this(code, statusCode, null);
    }

    public ApiResult(int code, int statusCode, Throwable error) {

        this.code = code;
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "";
    }
}
