/*
 * True only when the text is non-null and contains a non-whitespace character.
 */
package store.shenglong.common.util;

import org.springframework.util.StringUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNotBlank(String text) {
        return StringUtils.hasText(text);
    }

}
