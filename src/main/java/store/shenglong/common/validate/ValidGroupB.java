package store.shenglong.common.validate;

/**
 * 校验分组B: 新建
 */
public interface ValidGroupB {
}
