/*
 * Method-level marker kept at runtime, carrying a display name, a permission and a path for each
 * annotated handler.
 */
package store.shenglong.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 后台权限标记, 由登录服务的权限过滤器读取
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FilterRequest {

    String name();

    String permission();

    String path();

}
