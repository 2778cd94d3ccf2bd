package com.welvitor.funnywalk.model;

/**
 * One day's walk record. walkTime is in epoch milliseconds; movmeTime and moveSpeed are display
 * texts, null until set.
 */
public class StepRecordModel {
    private int walkCount;
    private long walkTime;
    private String movmeTime;
    private String moveSpeed;

    public int getWalkCount() {
        return walkCount;
    }

    public void setWalkCount(int walkCount) {
        this.walkCount = walkCount;
    }

    public long getWalkTime() {
        return walkTime;
    }

    public void setWalkTime(long walkTime) {
        this.walkTime = walkTime;
    }

    public String getMovmeTime() {
        return movmeTime;
    }

    public void setMovmeTime(String movmeTime) {
        this.movmeTime = movmeTime;
    }

    public String getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(String moveSpeed) {
        this.moveSpeed = moveSpeed;
    }
}
