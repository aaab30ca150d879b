package com.zhy.potatomemo.bean;

import java.io.Serializable;

/**
 * One memo: its content, the date it was saved (as text) and the id of its type.
 */
public class Memo implements Serializable {
    private long id;
    private String content;
    private String date;
    private long typeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
