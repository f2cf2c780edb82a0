/*
 * Seek-bar dialog whose inner result also carries a "ts" field with the current UTC time. The time
 * is formatted by FORMAT_TIME, with a literal T between date and time and a literal Z at the end.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UISeekBarWithTsDlg extends UISeekBarDlg {
    public static final String FORMAT_TIME = "yyyyMMdd'T'HHmmssSSS'Z'";
    public SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIME, Locale.ENGLISH);

    public UISeekBarWithTsDlg(UIPopupItem item) {
        super(item);
    }

    private String getUtcTime() {
        Calendar calendar = Calendar.getInstance();

        //标准时间：去掉默认时区偏移量
        int gmtOffset = calendar.get(Calendar.ZONE_OFFSET);

        //标准时间：去掉夏令时偏移量
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.DST_OFFSET) + gmtOffset));

        // The calendar was shifted back by its zone and DST offsets, so the formatter, which uses
        // the default zone, prints UTC wall-clock time; at UTC+8 without DST the shift is
        // 28,800,000 ms.
        return format.format(calendar.getTime());
    }

    @Override
    public Object getInnerResult() {
        JsonObject innerResult = StringUtils2.createJsonObject("type", "seekBar");
        innerResult.addProperty("progress", mTheOnlyItem.getInnerResult());
        innerResult.addProperty("ts", getUtcTime());
        return innerResult;
    }

}
