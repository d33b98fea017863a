/*
 * Plain data holder for one promoted app entry: package, name, icon URL and a category count,
 * accessed only through getters and setters. Unset strings stay null and the count stays zero.
 */
package com.ralvenor.absworkoutformen.utils;

public class LaunchDataModel {
    private String app_pakage ;
    private String app_name ;
    private String icon_url ;
    private int categoryCount;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_pakage() {
        return app_pakage;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_pakage(String app_pakage) {
        this.app_pakage = app_pakage;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
