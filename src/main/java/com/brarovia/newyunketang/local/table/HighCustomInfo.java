/*
 * Holds one school's custom layout settings, parsed from JSON by Gson through the SerializedName
 * keys and stored by greenDAO in HIGH_CUSTOM_INFO. Display settings, category navigation and
 * bottom navigation are kept as JSON text, one column each, by their converters. The bottom icon,
 * text and links stay plain strings. The nested types have no setters, so their values come from
 * Gson parsing.
 */
package com.brarovia.newyunketang.local.table;

import com.brarovia.newyunketang.local.convert.BottomNavConverter;
import com.brarovia.newyunketang.local.convert.CategoryNavigationConverter;
import com.brarovia.newyunketang.local.convert.DisplaySettingConverter;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

@Entity
public class HighCustomInfo {
    /**
     * Primary key stored in column _id; HighCustomDao looks it up with an int school id widened to
     * long. If it is null at insert, the DAO writes the new row id back into it.
     */
    @Id
    @SerializedName("schoolId")
    private Long schoolId;
    /**
     * Saved as JSON text by DisplaySettingConverter; a null value leaves the column NULL and reads
     * back as null.
     */
    @SerializedName("displaysettings")
    @Convert(converter = DisplaySettingConverter.class, columnType = String.class)
    private DisplaySettings displaysettings;
    /**
     * The whole list is saved as one JSON string by CategoryNavigationConverter, so each save
     * rewrites all entries together.
     */
    @SerializedName("categoryNavigation")
    @Convert(converter = CategoryNavigationConverter.class, columnType = String.class)
    private List<CategoryNavigation> categoryNavigation;
    /**
     * Stored through BottomNavConverter as one JSON array string; its JSON key is bottom_nav and
     * its column BOTTOM_NAV.
     */
    @SerializedName("bottom_nav")
    @Convert(converter = BottomNavConverter.class, columnType = String.class)
    private List<BottomNav> bottom_nav;
    @SerializedName("bottom_icon")
    private String bottom_icon;
    @SerializedName("bottom_text")
    private String bottom_text;
    @SerializedName("bottom_links")
    private String bottom_links;

    /**
     * HighCustomInfoDao.readEntity calls this with the seven column values in column order, so the
     * argument order must match Properties ordinals 0 to 6.
     */
    public HighCustomInfo(Long schoolId, DisplaySettings displaysettings,
            List<CategoryNavigation> categoryNavigation, List<BottomNav> bottom_nav,
            String bottom_icon, String bottom_text, String bottom_links) {
        this.schoolId = schoolId;
        this.displaysettings = displaysettings;
        this.categoryNavigation = categoryNavigation;
        this.bottom_nav = bottom_nav;
        this.bottom_icon = bottom_icon;
        this.bottom_text = bottom_text;
        this.bottom_links = bottom_links;
    }

    /**
     * Creates an empty record whose fields, schoolId included, stay null until set.
     */
    public HighCustomInfo() {
    }

    public Long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public DisplaySettings getDisplaysettings() {
        return this.displaysettings;
    }

    public void setDisplaysettings(DisplaySettings displaysettings) {
        this.displaysettings = displaysettings;
    }

    public List<CategoryNavigation> getCategoryNavigation() {
        return this.categoryNavigation;
    }

    public void setCategoryNavigation(List<CategoryNavigation> categoryNavigation) {
        this.categoryNavigation = categoryNavigation;
    }

    public List<BottomNav> getBottom_nav() {
        return this.bottom_nav;
    }

    public void setBottom_nav(List<BottomNav> bottom_nav) {
        this.bottom_nav = bottom_nav;
    }

    public String getBottom_icon() {
        return this.bottom_icon;
    }

    public void setBottom_icon(String bottom_icon) {
        this.bottom_icon = bottom_icon;
    }

    public String getBottom_text() {
        return this.bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public String getBottom_links() {
        return this.bottom_links;
    }

    public void setBottom_links(String bottom_links) {
        this.bottom_links = bottom_links;
    }

    /**
     * Parsed from the displaysettings object; isShowCategoryNav is a plain int, so it stays 0 when
     * the JSON omits it.
     */
    public static class DisplaySettings {
        @SerializedName("isShowCategoryNav")
        private int isShowCategoryNav;

        public int getIsShowCategoryNav() {
            return isShowCategoryNav;
        }
    }

    /**
     * One category link entry; column is a boxed Integer that stays null when absent from the
     * JSON, so callers must check it before unboxing.
     */
    public static class CategoryNavigation {
        @SerializedName("column")
        private Integer column;
        @SerializedName("navName")
        private String navName;
        @SerializedName("linkContent")
        private String linkContent;
        @SerializedName("defaultIcon")
        private String defaultIcon;

        public Integer getColumn() {
            return column;
        }

        public String getNavName() {
            return navName;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public String getDefaultIcon() {
            return defaultIcon;
        }
    }

    /**
     * One bottom navigation entry; id is a boxed Integer and may be null when the JSON lacks it.
     */
    public static class BottomNav {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("link")
        private String link;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }

}
