package com.ralvenor.absworkoutformen.model;

/**
 * One row of a plan's day table (day label, progress, date, type), or one exercise of a day
 * (name, cycles and the frames of its animation).
 */
public class WorkoutData {
    private String day;
    private float progress;
    private String date;
    private String type;
    private String excName;
    private int excCycles;
    private int[] imageIdList = new int[0];

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExcName() {
        return excName;
    }

    public void setExcName(String excName) {
        this.excName = excName;
    }

    public int getExcCycles() {
        return excCycles;
    }

    public void setExcCycles(int excCycles) {
        this.excCycles = excCycles;
    }

    public int[] getImageIdList() {
        return imageIdList;
    }

    public void setImageIdList(int[] imageIdList) {
        this.imageIdList = imageIdList;
    }
}
