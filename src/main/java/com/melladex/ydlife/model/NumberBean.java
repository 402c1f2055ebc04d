package com.melladex.ydlife.model;

/**
 * One choice of a picker list; the picker shows toString(), so that returns the name.
 */
public class NumberBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
