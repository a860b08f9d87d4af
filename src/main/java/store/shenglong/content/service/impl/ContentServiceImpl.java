/*
 * Implements ContentService by delegating to ContentRepository inside class-wide transactions that
 * roll back on any Exception, checked ones included.
 */
package store.shenglong.content.service.impl;

import java.util.Date;

import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import store.shenglong.common.dto.PageDTO;
import store.shenglong.content.dto.ContentDTO;
import store.shenglong.content.entity.Content;
import store.shenglong.content.repository.ContentRepository;
import store.shenglong.content.service.ContentService;

/**
 * 网页业务实现类
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class ContentServiceImpl implements ContentService {

    private final ContentRepository contentRepository;

    public ContentServiceImpl(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Content save(Content content) {
        // Every save, whether create or update, refreshes updateTime; saveAndFlush writes to the
        // database immediately rather than at commit.
        content.setUpdateTime(new Date());
        return contentRepository.saveAndFlush(content);
    }

    @Override
    public void delete(Content content) {
        contentRepository.delete(content);
    }

    @Override
    public Content findById(Long id) {
        // orElse(null) turns an empty Optional into the null the controller checks for.
        return contentRepository.findById(id).orElse(null);
    }

    @Override
    public Page<Content> findByNameLike(ContentDTO dto) {
        // Passes likeName, start and end straight to the derived query; likeName is used as given,
        // so its wildcards decide the match.
        return contentRepository.findByTitleLikeAndCreateTimeBetween(dto.getLikeName(), dto.getStart(), dto.getEnd(), dto.toPageRequest());
    }

    @Override
    public Page<Content> findEnabled(PageDTO dto) {
        // Always asks for enabled = true, taking only paging from the DTO.
        return contentRepository.findByEnabled(true, dto.toPageRequest());
    }

}
