/*
 * Numeric code and message pair that ApiResult.failure copies into a response.
 */
package store.shenglong.common.result;

/**
 * 响应码
 */
public interface ResultCode {

    int getCode();

    String getMessage();

}
