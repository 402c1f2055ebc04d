package com.melladex.ydlife.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * Row of the drug table that DBHelper creates; nothing reads or writes it yet.
 */
public class DrugGoodBean extends BaseBean {

    @DatabaseField(generatedId = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
