/*
 * Pairs a display name with an id or address for dropdown choices; both are set only in the
 * constructor and have no setters.
 */
package com.hb712.huanguantong.beans;

/**
 * 名称和值（ID 或地址），用于下拉选择
 */
public class KeyValueBean {
    private String name;
    private String id;

    public KeyValueBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
