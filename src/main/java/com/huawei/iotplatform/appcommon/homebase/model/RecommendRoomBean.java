/*
 * Plain data holder with one String slot per room category, plus a default-room slot;
 * RegionRoomInfo uses it as the room set of a region. Every field is public and is also reachable
 * through a getter/setter pair that reads or writes that same field directly, with no validation
 * or copying, so both access paths always see the same value. No field has an initializer, so each
 * slot stays null until it is assigned.
 */
package com.huawei.iotplatform.appcommon.homebase.model;

/**
 * 添加房间推荐区域房间列表实体类
 */
public class RecommendRoomBean {
    /**
     * Default-room slot, kept apart from the category slots below; like them it is null until
     * assigned.
     */
    public String mDefaultRoom;

    public String mLivingRoom;

    public String mDiningRoom;

    public String mStudy;

    public String mBedroom;

    public String mMasterBedroom;

    public String mGuestRoom;

    public String mKitchen;

    public String mBathroom;

    public String mToilet;

    public String mBalcony;

    public String mHallway;

    public String mEntrance;

    public String mRooftop;

    /**
     * The spare-bedroom slot is independent of mBedroom, mMasterBedroom and mGuestRoom; nothing
     * here links the bedroom-related slots or derives one from another.
     */
    public String mSpareBedroom;

    /**
     * Each getter returns the field as stored, so callers must expect null for unset slots, and
     * each setter overwrites unconditionally, null included.
     */
    public String getDefaultRoom() {
        return mDefaultRoom;
    }

    public void setDefaultRoom(String defaultRoom) {
        mDefaultRoom = defaultRoom;
    }

    public String getLivingRoom() {
        return mLivingRoom;
    }

    public void setLivingRoom(String livingRoom) {
        mLivingRoom = livingRoom;
    }

    public String getDiningRoom() {
        return mDiningRoom;
    }

    public void setDiningRoom(String diningRoom) {
        mDiningRoom = diningRoom;
    }

    public String getStudy() {
        return mStudy;
    }

    public void setStudy(String study) {
        mStudy = study;
    }

    public String getBedroom() {
        return mBedroom;
    }

    public void setBedroom(String bedroom) {
        mBedroom = bedroom;
    }

    public String getMasterBedroom() {
        return mMasterBedroom;
    }

    public void setMasterBedroom(String masterBedroom) {
        mMasterBedroom = masterBedroom;
    }

    public String getGuestRoom() {
        return mGuestRoom;
    }

    public void setGuestRoom(String guestRoom) {
        mGuestRoom = guestRoom;
    }

    public String getKitchen() {
        return mKitchen;
    }

    public void setKitchen(String kitchen) {
        mKitchen = kitchen;
    }

    public String getBathroom() {
        return mBathroom;
    }

    public void setBathroom(String bathroom) {
        mBathroom = bathroom;
    }

    public String getToilet() {
        return mToilet;
    }

    public void setToilet(String toilet) {
        mToilet = toilet;
    }

    public String getBalcony() {
        return mBalcony;
    }

    public void setBalcony(String balcony) {
        mBalcony = balcony;
    }

    public String getHallway() {
        return mHallway;
    }

    public void setHallway(String hallway) {
        mHallway = hallway;
    }

    public String getEntrance() {
        return mEntrance;
    }

    public void setEntrance(String entrance) {
        mEntrance = entrance;
    }

    public String getRooftop() {
        return mRooftop;
    }

    public void setRooftop(String rooftop) {
        mRooftop = rooftop;
    }

    public String getSpareBedroom() {
        return mSpareBedroom;
    }

    public void setSpareBedroom(String spareBedroom) {
        mSpareBedroom = spareBedroom;
    }
}
