/*
 * Contract the controller calls to store, remove and look up pages, plus two paged queries: an
 * admin search and the enabled list.
 */
package store.shenglong.content.service;

import org.springframework.data.domain.Page;

import store.shenglong.common.dto.PageDTO;
import store.shenglong.content.dto.ContentDTO;
import store.shenglong.content.entity.Content;

/**
 * 网页业务接口
 */
public interface ContentService {

    Content save(Content content);

    void delete(Content content);

    Content findById(Long id);

    Page<Content> findByNameLike(ContentDTO dto);

    Page<Content> findEnabled(PageDTO dto);

}
