/*
 * Pairs one IM message's type string with its payload, which is kept as a plain Object, so readers
 * must cast getEntity themselves.
 */
package com.dorsavex.module.live.bean;

/**
 * One message of the live room's IM group: its type ("coupon", "product", ...) and the entity
 * that the type carries.
 */
public class LiveIMEntity {

    private String type;
    private Object entity;

    public LiveIMEntity(String type, Object entity) {
        this.type = type;
        this.entity = entity;
    }

    public String getType() {
        return type;
    }

    public Object getEntity() {
        return entity;
    }
}
