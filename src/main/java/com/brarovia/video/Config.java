/*
 * greenDAO entity holding one name–value pair. ConfigDao maps its three fields, in the
 * constructor's order id, name, value, to the columns of the CONFIG table.
 */
package com.brarovia.video;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Config {
    /**
     * Null until the entity is inserted, when ConfigDao stores the new row id here.
     */
    @Id
    private Long id;
    private String name;
    private String value;

    public Config(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves every field null, so an entity built this way is inserted with a new id.
     */
    public Config() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
