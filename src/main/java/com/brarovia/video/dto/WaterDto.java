/*
 * A greenDAO entity with a nullable Long id, used as the table key, and a nullable text value; the
 * no-argument constructor and the setters let the DAO fill it from a cursor.
 */
package com.brarovia.video.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WaterDto {
    @Id
    private Long id;
    private String text;

    public WaterDto(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public WaterDto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
