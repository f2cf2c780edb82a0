/*
 * Holds fifteen string values: one for each of fourteen room kinds and one default room. Each
 * field has exactly one getter and setter pair. There is no constructor and no serialization
 * support, so every value starts null and is filled only through the setters or direct field
 * writes.
 */
package com.huawei.smarthome.homeservice.model;

public class RecommendRoomBean {
    public String mBalcony;
    public String mBathroom;
    public String mBedroom;
    /**
     * Stored apart from the fourteen named rooms. Nothing in this class derives it from them or
     * checks it against them.
     */
    public String mDefaultRoom;
    public String mDiningRoom;
    public String mEntrance;
    public String mGuestRoom;
    public String mHallway;
    public String mKitchen;
    public String mLivingRoom;
    public String mMasterBedroom;
    public String mRooftop;
    public String mSpareBedroom;
    public String mStudy;
    public String mToilet;

    public String getLivingRoom() {
        return this.mLivingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        this.mLivingRoom = livingRoom;
    }

    public String getDiningRoom() {
        return this.mDiningRoom;
    }

    public void setDiningRoom(String diningRoom) {
        this.mDiningRoom = diningRoom;
    }

    public String getBedroom() {
        return this.mBedroom;
    }

    public void setBedroom(String bedroom) {
        this.mBedroom = bedroom;
    }

    public String getMasterBedroom() {
        return this.mMasterBedroom;
    }

    public void setMasterBedroom(String masterBedroom) {
        this.mMasterBedroom = masterBedroom;
    }

    public String getSpareBedroom() {
        return this.mSpareBedroom;
    }

    public void setSpareBedroom(String spareBedroom) {
        this.mSpareBedroom = spareBedroom;
    }

    public String getGuestRoom() {
        return this.mGuestRoom;
    }

    public void setGuestRoom(String guestRoom) {
        this.mGuestRoom = guestRoom;
    }

    public String getStudy() {
        return this.mStudy;
    }

    public void setStudy(String study) {
        this.mStudy = study;
    }

    public String getKitchen() {
        return this.mKitchen;
    }

    public void setKitchen(String kitchen) {
        this.mKitchen = kitchen;
    }

    public String getBalcony() {
        return this.mBalcony;
    }

    public void setBalcony(String balcony) {
        this.mBalcony = balcony;
    }

    public String getBathroom() {
        return this.mBathroom;
    }

    public void setBathroom(String bathroom) {
        this.mBathroom = bathroom;
    }

    public String getToilet() {
        return this.mToilet;
    }

    public void setToilet(String toilet) {
        this.mToilet = toilet;
    }

    public String getHallway() {
        return this.mHallway;
    }

    public void setHallway(String hallway) {
        this.mHallway = hallway;
    }

    public String getEntrance() {
        return this.mEntrance;
    }

    public void setEntrance(String entrance) {
        this.mEntrance = entrance;
    }

    public String getRooftop() {
        return this.mRooftop;
    }

    public void setRooftop(String rooftop) {
        this.mRooftop = rooftop;
    }

    public String getDefaultRoom() {
        return this.mDefaultRoom;
    }

    public void setDefaultRoom(String defaultRoom) {
        this.mDefaultRoom = defaultRoom;
    }
}
