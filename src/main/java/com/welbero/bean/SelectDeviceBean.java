package com.welbero.bean;

/**
 * A kind of camera that can be added.
 */
public class SelectDeviceBean {
    private String name;

    public SelectDeviceBean(String name) {
        // The name is set once here and is used only for display.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
