/*
 * Wraps the medicine items of one category. The setter keeps the passed list itself, so later
 * changes to that list show through the getter.
 */
package com.melladex.ydlife.model;

import java.util.List;

/**
 * 药品分类
 */
public class MedicineCategoryBean extends BaseBean {
    /**
     * Null until set, so an unset category has no list rather than an empty one.
     */
    private List<MedicinesBean> medicines;

    public List<MedicinesBean> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<MedicinesBean> medicines) {
        this.medicines = medicines;
    }
}
