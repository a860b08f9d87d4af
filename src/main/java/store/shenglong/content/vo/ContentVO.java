/*
 * Builds the page view from an entity by copying same-named properties, leaving the body out.
 */
package store.shenglong.content.vo;

import java.util.Date;

import lombok.Data;

import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Page;

import store.shenglong.content.entity.Content;

/**
 * 网页视图
 */
@Data
public class ContentVO {

    private Long id;

    private String title;

    private String image;

    private String content;

    private boolean enabled;

    private Date createTime;

    private Date updateTime;

    public static ContentVO generate(Content content) {
        ContentVO vo = new ContentVO();
        // Leaving out "content" keeps the body field null, so views built here carry no page body.
        BeanUtils.copyProperties(content, vo, "content");
        return vo;
    }

    public static Page<ContentVO> generatePageResult(Page<Content> contents) {
        // Page.map keeps the page number, size and totals and converts each entity through
        // generate.
        return contents.map(ContentVO::generate);
    }

}
