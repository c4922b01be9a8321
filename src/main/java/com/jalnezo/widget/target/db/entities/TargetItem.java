package com.jalnezo.widget.target.db.entities;

/** A goal of a goal widget (a row of {@code target_item}): its text, unit, target and progress. */
public class TargetItem {
    public String id;
    public String widgetSerialId;
    public String title;
    public String encourage;
    public String unit;
    public long targetNum;
    public long currentNum;
    public long createTime;
}
