/*
 * Exposes REST endpoints under /content for web page content records. The admin endpoints, each
 * tagged with a FilterRequest permission, create, edit, toggle, delete, fetch and search records.
 * Two untagged endpoints serve the public list of enabled pages and a single page body. Each
 * handler passes the request DTO's values to ContentService and wraps the resulting entity or page
 * via ContentVO in an ApiResult. Lookups by id give null when absent, so handlers check for null
 * and answer CONTENT_NOT_EXIST.
 */
package store.shenglong.content.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import store.shenglong.common.annotation.FilterRequest;
import store.shenglong.common.controller.BaseController;
import store.shenglong.common.dto.PageDTO;
import store.shenglong.common.result.ApiResult;
import store.shenglong.common.util.StringUtil;
import store.shenglong.common.validate.ValidGroupA;
import store.shenglong.common.validate.ValidGroupB;
import store.shenglong.content.code.RespCode;
import store.shenglong.content.dto.ContentDTO;
import store.shenglong.content.entity.Content;
import store.shenglong.content.service.ContentService;
import store.shenglong.content.vo.ContentVO;

/**
 * 网页API
 */
@RestController
@RequestMapping("/content")
@Api(tags = "网页API接口")
public class ContentController extends BaseController {

    /**
     * Injected once through the constructor; every handler delegates persistence and queries to
     * it.
     */
    private final ContentService contentService;

    @Autowired
    public ContentController(ContentService contentService) {
        this.contentService = contentService;
    }

    @PostMapping
    @FilterRequest(name = "ADMIN", permission = "创建新网页", path = "POST/content")
    @ApiOperation(value = "创建新网页", notes = "创建新网页")
    public ApiResult create(@RequestBody @Validated(ValidGroupB.class) ContentDTO dto) {
        // New pages start disabled, so they stay out of the public /contents list and /detail
        // answers CONTENT_EXPIRED until an admin calls /toggle.
        Content content = new Content();
        content.setEnabled(false);
        content.setTitle(dto.getTitle());
        content.setImage(dto.getImage());
        content.setContent(dto.getContent());
        contentService.save(content);
        return ApiResult.success(ContentVO.generate(content));
    }

    @PutMapping
    @FilterRequest(name = "ADMIN", permission = "修改网页信息", path = "PUT/content")
    @ApiOperation(value = "修改网页信息", notes = "根据id修改网页信息")
    public ApiResult update(@RequestBody @Validated(ValidGroupA.class) ContentDTO dto) {
        Content content = contentService.findById(dto.getId());
        if (content == null) {
            return ApiResult.failure(RespCode.CONTENT_NOT_EXIST);
        }
        // Partial update: a blank or null field keeps the stored value, so clients send only what
        // changes, and a field can never be cleared to empty here.
        if (StringUtil.isNotBlank(dto.getTitle())) {
            content.setTitle(dto.getTitle());
        }
        if (StringUtil.isNotBlank(dto.getImage())) {
            content.setImage(dto.getImage());
        }
        if (StringUtil.isNotBlank(dto.getContent())) {
            content.setContent(dto.getContent());
        }
        // The return value of save is ignored; the view is built from the same instance that was
        // passed in.
        contentService.save(content);
        return ApiResult.success(ContentVO.generate(content));
    }

    @PutMapping(value = {"/toggle"})
    @FilterRequest(name = "ADMIN", permission = "修改网页信息", path = "PUT/content/toggle")
    @ApiOperation(value = "网页状态修改", notes = "根据id修改网页状态")
    public ApiResult toggle(@RequestBody @Validated(ValidGroupA.class) ContentDTO dto) {
        Content content = contentService.findById(dto.getId());
        if (content == null) {
            return ApiResult.failure(RespCode.CONTENT_NOT_EXIST);
        }
        // Flips the flag either way, so two calls in a row restore the original state.
        if (content.isEnabled()) {
            content.setEnabled(false);
        } else {
            content.setEnabled(true);
        }
        contentService.save(content);
        return ApiResult.success(ContentVO.generate(content));
    }

    @DeleteMapping
    @FilterRequest(name = "ADMIN", permission = "删除网页", path = "DELETE/content")
    @ApiOperation(value = "删除网页", notes = "根据id删除网页")
    public ApiResult deleteById(@RequestBody @Validated(ValidGroupA.class) ContentDTO dto) {
        Content content = contentService.findById(dto.getId());
        // A missing id is not an error: the handler still answers success, so a repeated delete
        // gets the same reply.
        if (content != null) {
            contentService.delete(content);
        }
        return ApiResult.success();
    }

    @GetMapping
    @FilterRequest(name = "ADMIN", permission = "查看网页信息", path = "GET/content")
    @ApiOperation(value = "查看网页信息", notes = "根据id查看网页信息")
    public ApiResult findById(@Validated(ValidGroupA.class) ContentDTO dto) {
        Content content = contentService.findById(dto.getId());
        if (content == null) {
            return ApiResult.failure(RespCode.CONTENT_NOT_EXIST);
        }
        // The body is copied onto the view explicitly after generate, so this admin lookup returns
        // it with the other fields.
        ContentVO vo = ContentVO.generate(content);
        vo.setContent(content.getContent());
        return ApiResult.success(vo);
    }

    @GetMapping(value = "/list")
    @FilterRequest(name = "ADMIN", permission = "查询网页列表", path = "GET/content/list")
    @ApiOperation(value = "查询网页列表", notes = "根据标题模糊查询网页列表")
    public ApiResult findContents(ContentDTO dto) {
        // No @Validated here, so the DTO goes to the service unchecked; title pattern, date range
        // and paging all come from it.
        Page<Content> contents = contentService.findByNameLike(dto);
        return ApiResult.success(ContentVO.generatePageResult(contents));
    }

    /**
     * Public endpoint with no FilterRequest tag; it pages only records whose enabled flag is true.
     */
    @GetMapping(value = "/contents")
    @ApiOperation(value = "更新网页响应信息", notes = "修改网页响应信息")
    public ApiResult contents(PageDTO dto) {
        Page<Content> contents = contentService.findEnabled(dto);
        return ApiResult.success(ContentVO.generatePageResult(contents));
    }

    @GetMapping(value = "/detail")
    @ApiOperation(value = "根据id查看网页信息", notes = "前端根据id查看网页信息")
    public ApiResult detail(@Validated(ValidGroupA.class) ContentDTO dto) {
        // Unlike the admin findById, this answers only the body string, and a disabled page yields
        // CONTENT_EXPIRED instead of its text.
        Content content = contentService.findById(dto.getId());
        if (content == null) {
            return ApiResult.failure(RespCode.CONTENT_NOT_EXIST);
        }
        if (!content.isEnabled()) {
            return ApiResult.failure(RespCode.CONTENT_EXPIRED);
        }
        return ApiResult.success(content.getContent());
    }

}
