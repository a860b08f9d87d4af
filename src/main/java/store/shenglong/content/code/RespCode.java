/*
 * Content result codes for ApiResult.failure: 20001 when a page id matches nothing, 20002 when the
 * page exists but is disabled.
 */
package store.shenglong.content.code;

import lombok.AllArgsConstructor;
import lombok.Getter;

import store.shenglong.common.result.ResultCode;

/**
 * 网页响应码
 */
@Getter
@AllArgsConstructor
public enum RespCode implements ResultCode {

    CONTENT_NOT_EXIST(20001, "网页不存在"),

    CONTENT_EXPIRED(20002, "网页已失效");

    private final int code;

    private final String message;

}
