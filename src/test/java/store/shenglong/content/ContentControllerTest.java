/*
 * Drives the content endpoints through MockMvc against an in-memory H2 database that keeps its
 * rows across tests. The create helper posts a page and can toggle it on, and each test makes its
 * own pages. Assertions test ids with hasItem rather than exact lists, so rows left by other tests
 * do not matter. Business failures come back as a code inside the JSON, while missing required
 * parameters give HTTP 400.
 */
package store.shenglong.content;

import java.time.LocalDate;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 网页接口测试
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
class ContentControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Used for POST, PUT and DELETE, which take a JSON body. GET calls pass query parameters to
     * mockMvc directly.
     */
    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * New pages are saved disabled, so one toggle makes them enabled. The title is pasted into the
     * JSON unescaped and must not contain quotes.
     */
    private int create(String title, boolean enabled) throws Exception {
        String body = send(post("/content"), "{\"title\":\"" + title + "\",\"image\":\"a.png\",\"content\":\"<p>正文</p>\"}")
                .andReturn().getResponse().getContentAsString();
        // JsonPath yields an Integer for ids of this size, which unboxes to int.
        int id = JsonPath.read(body, "$.data.id");
        if (enabled) {
            send(put("/content/toggle"), "{\"id\":" + id + "}");
        }
        return id;
    }

    @Test
    void createSavesDisabledPage() throws Exception {
        send(post("/content"), "{\"title\":\"关于我们\",\"content\":\"<p>正文</p>\"}")
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.title").value("关于我们"))
                .andExpect(jsonPath("$.data.enabled").value(false));
        // A title of one space fails the not-blank rule for creation and gives 400.
        send(post("/content"), "{\"title\":\" \",\"content\":\"<p>正文</p>\"}").andExpect(status().isBadRequest());
    }

    @Test
    void updateChangesOnlyGivenFields() throws Exception {
        int id = create("旧标题", false);
        // The empty image is expected to leave the stored a.png in place, while the new title
        // replaces the old one.
        send(put("/content"), "{\"id\":" + id + ",\"title\":\"新标题\",\"image\":\"\"}")
                .andExpect(jsonPath("$.data.title").value("新标题"))
                .andExpect(jsonPath("$.data.image").value("a.png"));
        // An unknown id returns code 20001 inside a normal response.
        send(put("/content"), "{\"id\":99999,\"title\":\"新标题\"}").andExpect(jsonPath("$.code").value(20001));
        // Leaving out id breaks the required-id rule and gives 400.
        send(put("/content"), "{\"title\":\"新标题\"}").andExpect(status().isBadRequest());
    }

    @Test
    void toggleFlipsEnabled() throws Exception {
        int id = create("开关", true);
        // The page was already toggled on by create, so this second toggle turns it off.
        send(put("/content/toggle"), "{\"id\":" + id + "}").andExpect(jsonPath("$.data.enabled").value(false));
    }

    @Test
    void deleteRemovesPageAndSucceedsWhenGone() throws Exception {
        int id = create("删除", false);
        send(delete("/content"), "{\"id\":" + id + "}").andExpect(jsonPath("$.code").value(0));
        // Deleting a page that is already gone still returns code 0.
        send(delete("/content"), "{\"id\":" + id + "}").andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get("/content").param("id", "" + id)).andExpect(jsonPath("$.code").value(20001));
    }

    @Test
    void findByIdGivesBody() throws Exception {
        int id = create("查看", false);
        mockMvc.perform(get("/content").param("id", "" + id)).andExpect(jsonPath("$.data.content").value("<p>正文</p>"));
        // Omitting the id parameter gives 400.
        mockMvc.perform(get("/content")).andExpect(status().isBadRequest());
    }

    @Test
    void listFiltersByTitleAndDate() throws Exception {
        int id = create("列表页", false);
        String today = LocalDate.now().toString();
        // 表页 matches 列表页 as a substring. With start and end both today, the range runs from
        // today's start to tomorrow's start, which covers the creation time.
        mockMvc.perform(get("/content/list").param("title", "表页").param("start", today).param("end", today))
                .andExpect(jsonPath("$.data.content[*].id", hasItem(id)));
        mockMvc.perform(get("/content/list").param("title", "无此页"))
                .andExpect(jsonPath("$.data.content[*].id", not(hasItem(id))));
        // Yesterday as end gives an upper bound of today's start, which is before the creation
        // time, so the page is left out.
        mockMvc.perform(get("/content/list").param("end", LocalDate.now().minusDays(1).toString()))
                .andExpect(jsonPath("$.data.content[*].id", not(hasItem(id))));
    }

    @Test
    void contentsListsEnabledOnly() throws Exception {
        int enabled = create("已启用", true);
        int disabled = create("未启用", false);
        // A size of 100 makes the page large enough to hold rows created by earlier tests.
        mockMvc.perform(get("/content/contents").param("size", "100"))
                .andExpect(jsonPath("$.data.content[*].id", hasItem(enabled)))
                .andExpect(jsonPath("$.data.content[*].id", not(hasItem(disabled))));
    }

    @Test
    void detailGivesBodyOfEnabledPageOnly() throws Exception {
        int id = create("详情", false);
        // A disabled page gives 20002. After one toggle, data is the body string itself.
        mockMvc.perform(get("/content/detail").param("id", "" + id)).andExpect(jsonPath("$.code").value(20002));
        send(put("/content/toggle"), "{\"id\":" + id + "}");
        mockMvc.perform(get("/content/detail").param("id", "" + id)).andExpect(jsonPath("$.data").value("<p>正文</p>"));
        // An id that matches no row gives 20001.
        mockMvc.perform(get("/content/detail").param("id", "99999")).andExpect(jsonPath("$.code").value(20001));
    }

    @Test
    void apiDocsDescribeContentApi() throws Exception {
        // The Swagger document lists the content tag and the summary of the detail operation.
        mockMvc.perform(get("/v2/api-docs"))
                .andExpect(jsonPath("$.tags[*].name", hasItem("网页API接口")))
                .andExpect(jsonPath("$.paths['/content/detail'].get.summary").value("根据id查看网页信息"));
    }

}
