package store.shenglong.common.controller;

/**
 * 控制器基类
 */
public abstract class BaseController {
}
