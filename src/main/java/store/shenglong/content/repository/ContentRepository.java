/*
 * Spring Data JPA repository for Content keyed by Long; both query methods are derived from their
 * names.
 */
package store.shenglong.content.repository;

import java.util.Date;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import store.shenglong.content.entity.Content;

/**
 * 文章数据接口
 */
@Repository
public interface ContentRepository extends JpaRepository<Content, Long> {

    /**
     * Like uses title as the pattern unchanged, so callers supply any wildcards; Between bounds
     * createTime inclusively.
     */
    Page<Content> findByTitleLikeAndCreateTimeBetween(String title, Date start, Date end, Pageable pageable);

    Page<Content> findByEnabled(boolean enabled, Pageable pageable);

}
