package store.shenglong.common.validate;

/**
 * 校验分组A: 按id操作
 */
public interface ValidGroupA {
}
