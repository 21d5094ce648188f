/*
 * Serializable holder splitting CategoryInfo entries into income and expenditure lists.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.List;

public class CategoryDataInfo implements Serializable {

    public List<CategoryInfo> incomeList;
    public List<CategoryInfo> expenditureList;

}
