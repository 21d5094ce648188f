/*
 * Serializable category entry with a type, code, name, two icon ints, a book id and a check flag.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

    public int categoryType;
    public int categoryCode;
    public String categoryName;
    public int iconNor;
    public int iconSelect;
    public int bookId;
    public boolean isCheck;

    /**
     * Leaves every field at its default: zeros, a null name and false.
     */
    public CategoryInfo() {

    }

    /**
     * Sets the five display fields, while bookId stays 0 and isCheck stays false.
     */
    public CategoryInfo(int categoryType, int categoryCode, String categoryName, int iconNor, int iconSelect) {
        this.categoryType = categoryType;
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.iconNor = iconNor;
        this.iconSelect = iconSelect;
    }
}
