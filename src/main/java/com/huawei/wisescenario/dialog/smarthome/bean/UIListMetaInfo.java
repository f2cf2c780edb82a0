package com.huawei.wisescenario.dialog.smarthome.bean;

import android.view.View;

import androidx.annotation.NonNull;

import cafebabe.ListItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.common.util.FindBugs;

/**
 * UI info as meta to construct dlg
 */
public class UIListMetaInfo implements ListItem {

    /**
     * View type ids returned by getItemType. Each one picks a row layout, so the values must stay
     * distinct and unchanged.
     */
    public static final int POPUP_ITEM = 0;

    public static final int RADIO_BUTTON = 1;

    public static final int CHECK_BOX = 2;

    public static final int TIME_PICKER = 3;

    public static final int COLOR_PICKER = 4;

    public static final int DURATION_PICKER = 5;

    public static final int TEMPERATURE_PICKER = 6;

    public static final int SEEK_BAR = 7;

    public static final int DATE_PICKER = 8;

    public static final int MONTHLY_PICKER = 9;

    public static final int YEARLY_PICKER = 10;

    public static final int SWITCH_BUTTON = 11;

    public static final int INNER_POPUP_ITEM = 12;

    public static final int COLOR_TEMPERATURE_PICKER = 13;

    public static final int ADD_MORE = 14;

    public static final int LAMP_PULL_VIEW = 15;

    public static final int TIME_POINT_VIEW = 16;

    /**
     * division line
     */
    public static final int DIVIDER_VIEW = 17;

    /**
     * Type for pop up item with color drawable
     */
    public static final int POPUP_ITEM_WITH_COLOR_DRAWABLE = 18;

    /**
     * Type for radio button with image
     */
    public static final int RADIO_BUTTON_WITH_IMG = 19;

    /**
     * Type for checkbox with image
     */
    public static final int CHECK_BOX_WITH_IMG = 20;

    /**
     * Type for empty door lock user
     */
    public static final int LOCK_EMPTY_USER = 21;

    /**
     * Type for countRangePickerDlg ,loop of setting content
     */
    public static final int COUNT_RANGE = 22;


    /**
     * snapshot empty view
     */
    public static final int EMPTY_SNAPSHOT = 23;

    /**
     * checkbox group
     */
    public static final int CHECK_BOX_GROUP = 24;

    public static final int TIME_SECOND_PICKER = 25;

    public static final int RADIO_BUTTON_WITH_HOUSE_TITTLE = 26;

    public String id;
    public String name;
    public String desc;
    public String imgUrl;
    public String version;
    public String packageName;
    public String protType;
    public String status;
    public String aliasName;
    public String house;
    public String room;
    public String memberRole;
    public String hint;
    @SuppressWarnings("visibilitymodifier")
    public Object value;
    @SuppressWarnings("visibilitymodifier")
    public boolean checked;
    @SuppressWarnings("visibilitymodifier")
    public UIType uiType;
    @SuppressWarnings("visibilitymodifier")
    public UIType latestUiType;
    @SuppressWarnings("visibilitymodifier")
    public String next;
    @SuppressWarnings("visibilitymodifier")
    public String conflictType;

    /**
     * ui type
     */
    public enum UIType {

        more,

        radio,

        checkbox,

        seekBar,

        color,

        timePicker,

        timeLengthPicker,

        pm25,

        temperaturePicker,

        radioGroup,

        datePicker,

        monthlyPicker,

        yearlyPicker,

        conflictGroup,

        switchButton,

        startTimeMore,

        endTimeMore,

        timeMore,

        weeklyPickerMore,

        /**
         * skip switch
         */
        skipHolidaySwitchButton,

        /**
         * inner popup dlg
         */
        innerMore,

        /**
         * color temperature
         */
        colorTemperaturePicker,

        /**
         * edit dialog's more
         */
        editDialogMore,

        /**
         * action enable
         */
        actionEnableCheckbox,

        /**
         * event radio group
         */
        eventRadioGroup,

        /**
         * face recognition visitor position
         */
        visitPositionMore,

        /**
         * voice message
         */
        voiceMessageMore,

        /**
         * person list more
         */
        userListMore,

        /**
         * add item to radio group, can be Customize
         */
        radioAddMore,

        /**
         * sceneName edit more
         */
        setSceneIdMore,

        /**
         * time point view, time visual in second
         */
        timePointView,

        /**
         * time range whole day , time not limited
         */
        allDayRadio,

        /**
         * draw divide lines
         */
        divider,

        /**
         * part time range
         */
        partTimeRadio,

        timeRangeRadioGroup,

        lampPullView,

        /**
         * recursive more
         */
        recursiveFillMore,

        radioWithImg,

        checkboxWithImg,

        emptyDoorUser,

        groupTitle,

        countRangePicker,
        /**
         * loop count
         */
        countRangeMore,

        /**empty snapshot*/
        emptySnapshot,

        radioExpand, hamburger, checkBoxGroup, radioBtnWithTittle

    }

    /**
     * get id
     *
     * @return id name
     */
    public String getId() {
        return id;
    }

    /**
     * set id
     *
     * @param id id name
     */
    public void setId(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }

    /**
     * get name
     *
     * @return name name
     */
    public String getName() {
        return name;
    }

    /**
     * set name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * get desc
     *
     * @return desc desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * set desc
     *
     * @param desc desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * get img url
     *
     * @return str imgUrl
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * set img url
     *
     * @param imgUrl img url
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * get version
     *
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * set version
     *
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * get package name
     *
     * @return packageName package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * set package name
     *
     * @param packageName package name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * getProtType proctype
     *
     * @return protType protType
     */
    public String getProtType() {
        return protType;
    }

    /**
     * setProtType
     *
     * @param protType prot type
     */
    public void setProtType(String protType) {
        this.protType = protType;
    }

    /**
     * get status
     *
     * @return status status
     */
    public String getStatus() {
        return status;
    }

    /**
     * set status
     *
     * @param status status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getAliasName
     *
     * @return aliasName alias name
     */
    public String getAliasName() {
        return aliasName;
    }

    /**
     * set alias name
     *
     * @param aliasName alias name
     */
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * get ui type
     *
     * @return uiType ui type
     */
    public UIType getUiType() {
        return uiType;
    }

    /**
     * set ui type
     *
     * @param uiType ui type
     */
    public void setUiType(UIType uiType) {
        this.uiType = uiType;
    }

    /**
     * get latest ui type
     *
     * @return latest ui type
     */
    public UIType getLatestUiType() {
        return latestUiType;
    }

    /**
     * set latest ui type
     *
     * @param latestUiType latest ui type
     */
    public void setLatestUiType(UIType latestUiType) {
        this.latestUiType = latestUiType;
    }

    /**
     * get next
     *
     * @return next
     */
    public String getNext() {
        return next;
    }

    /**
     * set next
     *
     * @param next next
     */
    public void setNext(String next) {
        this.next = next;
    }

    /**
     * get ui value
     *
     * @return uiValue ui value
     */
    public Object getValue() {
        return value;
    }

    /**
     * set ui value
     *
     * @param value value
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * get ui conflict type
     *
     * @return conflict type
     */
    public String getConflictType() {
        return conflictType;
    }

    /**
     * set ui conflict type
     *
     * @param conflictType conflict type
     */
    public void setConflictType(String conflictType) {
        this.conflictType = conflictType;
    }

    /**
     * get ui choose status
     *
     * @return checked status
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * set checked
     *
     * @param checked checked
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * get house
     *
     * @return house name
     */
    public String getHouse() {
        return house;
    }

    /**
     * set house
     *
     * @param house house
     */
    public void setHouse(String house) {
        this.house = house;
    }

    /**
     * get room
     *
     * @return room name
     */
    public String getRoom() {
        return room;
    }

    /**
     * set room
     *
     * @param room room
     */
    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * get member role
     *
     * @return role
     */
    public String getMemberRole() {
        return memberRole;
    }

    /**
     * set member role
     *
     * @param memberRole role
     */
    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    /**
     * @return hint
     */
    public String getHint() {
        return hint;
    }

    /**
     *
     * @param hint hint
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * cast self to special dlg Item
     *
     * @param <T> t
     *
     * @return UIDlgItem
     */
    @SuppressWarnings("unchecked")
    public <T extends UIDlgItem> T toDlgItem() {
        return FindBugs.cast(this);
    }

    /**
     * Does nothing by default; onChildClick calls it unless a subclass overrides the child click.
     */
    public void onClick() {

    }

    /**
     * onChildClick
     *
     * @param view view
     */
    public void onChildClick(@NonNull View view) {
        onClick();
    }

    /**
     * get item type
     *
     * @return --
     */
    @Override
    public int getItemType() {
        throw new UnsupportedOperationException();
    }

    /**
     * on update UI
     *
     * @param viewHolder view holder
     */
    public void onUpdateUI(BaseViewHolder viewHolder) {
        throw new UnsupportedOperationException();
    }

    /**
     * @param viewHolder BaseViewHolder
     */
    public void onUpdateUIWrapper(BaseViewHolder viewHolder) {
        throw new UnsupportedOperationException();
    }
}
