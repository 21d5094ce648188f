/*
 * Static in-memory table of bookkeeping categories, filled once when the class loads: ten expense
 * entries and six income entries, each with a type, a code, a name and two drawables. Lookups walk
 * the expense list and then the income list, so a code's type follows from the list that holds it.
 */
package com.bramefen.base;

import com.bramefen.newInfo.info.CategoryInfo;
import com.lee.orange.record.books.R;

import java.util.ArrayList;

/**
 * The bookkeeping categories. Expense codes start at 1 (type 1), income codes at 100 (type 0);
 * the first entry of each list is its default.
 */
public class Categories {

    /**
     * Public and mutable. Screens read these lists directly, and because they are static, any
     * change made to them is seen across the whole app.
     */
    public static ArrayList<CategoryInfo> expenseList = new ArrayList<>();
    public static ArrayList<CategoryInfo> incomeList = new ArrayList<>();

    static {
        // Each entry passes its type, its code and its name, then the category_nor drawable shared
        // by all entries, then the entry's own drawable.
        expenseList.add(new CategoryInfo(1, 1, "餐饮", R.drawable.category_nor, R.drawable.category_food));
        expenseList.add(new CategoryInfo(1, 2, "购物", R.drawable.category_nor, R.drawable.category_shopping));
        expenseList.add(new CategoryInfo(1, 3, "日用", R.drawable.category_nor, R.drawable.category_daily));
        expenseList.add(new CategoryInfo(1, 4, "交通", R.drawable.category_nor, R.drawable.category_traffic));
        expenseList.add(new CategoryInfo(1, 5, "住房", R.drawable.category_nor, R.drawable.category_house));
        expenseList.add(new CategoryInfo(1, 6, "娱乐", R.drawable.category_nor, R.drawable.category_fun));
        expenseList.add(new CategoryInfo(1, 7, "医疗", R.drawable.category_nor, R.drawable.category_medical));
        expenseList.add(new CategoryInfo(1, 8, "通讯", R.drawable.category_nor, R.drawable.category_phone));
        expenseList.add(new CategoryInfo(1, 9, "学习", R.drawable.category_nor, R.drawable.category_study));
        // 其他 appears in both lists; codes 10 and 105 keep the two entries apart.
        expenseList.add(new CategoryInfo(1, 10, "其他", R.drawable.category_nor, R.drawable.category_other));

        incomeList.add(new CategoryInfo(0, 100, "工资", R.drawable.category_nor, R.drawable.category_salary));
        incomeList.add(new CategoryInfo(0, 101, "奖金", R.drawable.category_nor, R.drawable.category_bonus));
        incomeList.add(new CategoryInfo(0, 102, "理财", R.drawable.category_nor, R.drawable.category_finance));
        incomeList.add(new CategoryInfo(0, 103, "兼职", R.drawable.category_nor, R.drawable.category_parttime));
        incomeList.add(new CategoryInfo(0, 104, "红包", R.drawable.category_nor, R.drawable.category_red_packet));
        incomeList.add(new CategoryInfo(0, 105, "其他", R.drawable.category_nor, R.drawable.category_other_income));
    }

    /**
     * Null when the code is in neither list.
     */
    public static CategoryInfo findCategory(int code) {
        // The codes of the two lists do not overlap (1 to 10 and 100 to 105), so the search order
        // never changes the result. For example, findCategory(102) returns the 理财 entry.
        for (CategoryInfo info : expenseList) {
            if (info.categoryCode == code) {
                return info;
            }
        }
        for (CategoryInfo info : incomeList) {
            if (info.categoryCode == code) {
                return info;
            }
        }
        return null;
    }

    public static String findCategoryName(int code) {
        CategoryInfo info = findCategory(code);
        // An unknown code such as 50 yields an empty string rather than null, so callers can set
        // the result as text directly.
        return info != null ? info.categoryName : "";
    }
}
