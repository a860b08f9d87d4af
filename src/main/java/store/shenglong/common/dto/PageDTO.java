/*
 * Holds a zero-based page index and a page size, defaulting to the first page of ten, and turns
 * them into a Spring PageRequest.
 */
package store.shenglong.common.dto;

import lombok.Data;

import org.springframework.data.domain.PageRequest;

/**
 * 分页参数
 */
@Data
public class PageDTO {

    private int page = 0;

    private int size = 10;

    public PageRequest toPageRequest() {
        return PageRequest.of(page, size);
    }

}
