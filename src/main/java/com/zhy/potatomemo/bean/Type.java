package com.zhy.potatomemo.bean;

import java.io.Serializable;

/**
 * A memo type. imgPath holds the drawable resource id of its background, kept as text.
 */
public class Type implements Serializable {
    private long id;
    private String name;
    private String imgPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = String.valueOf(imgPath);
    }
}
