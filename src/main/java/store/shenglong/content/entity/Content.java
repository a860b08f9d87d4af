/*
 * JPA entity for a page with a database-generated id. The body is stored as a LOB, createTime is
 * set when the object is built, and enabled starts false.
 */
package store.shenglong.content.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;

import lombok.Data;

/**
 * 网页
 */
@Data
@Entity
public class Content {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String title;

    private String image;

    @Lob
    private String content;

    private boolean enabled;

    private Date createTime = new Date();

    private Date updateTime;

}
