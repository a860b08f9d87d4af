/*
 * Request parameters for page operations, with paging inherited from PageDTO. Validation groups
 * decide which fields are required: id for id-based calls, title and content for creation. The
 * getters turn missing filters into open bounds for queries.
 */
package store.shenglong.content.dto;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.springframework.format.annotation.DateTimeFormat;

import store.shenglong.common.dto.PageDTO;
import store.shenglong.common.util.StringUtil;
import store.shenglong.common.validate.ValidGroupA;
import store.shenglong.common.validate.ValidGroupB;

/**
 * 网页参数
 */
@Getter
@Setter
public class ContentDTO extends PageDTO {

    @NotNull(groups = ValidGroupA.class)
    private Long id;

    @NotBlank(groups = ValidGroupB.class)
    private String title;

    private String image;

    @NotBlank(groups = ValidGroupB.class)
    private String content;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date start;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date end;

    /**
     * Wraps the title for a LIKE substring match, so 表页 becomes %表页%. A blank title gives %, which
     * matches every title.
     */
    public String getLikeName() {
        return StringUtil.isNotBlank(title) ? "%" + title + "%" : "%";
    }

    /**
     * A missing start becomes the epoch, so the lower bound admits all dates.
     */
    public Date getStart() {
        return start == null ? new Date(0) : start;
    }

    /**
     * 结束日期当天也在范围内
     */
    public Date getEnd() {
        // Adding 86,400,000 ms moves the parsed day start to the next day's start. A missing end
        // becomes the largest possible Date.
        return end == null ? new Date(Long.MAX_VALUE) : new Date(end.getTime() + 24 * 60 * 60 * 1000L);
    }

}
