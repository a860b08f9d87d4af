/*
 * Immutable response envelope of code, message and data. Success always uses code 0 with the
 * message 成功, while failure copies code and message from a ResultCode and leaves data null.
 */
package store.shenglong.common.result;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 接口统一返回结果
 */
@Getter
@AllArgsConstructor
public class ApiResult {

    private final int code;

    private final String message;

    private final Object data;

    public static ApiResult success() {
        return success(null);
    }

    public static ApiResult success(Object data) {
        return new ApiResult(0, "成功", data);
    }

    public static ApiResult failure(ResultCode resultCode) {
        return new ApiResult(resultCode.getCode(), resultCode.getMessage(), null);
    }

}
