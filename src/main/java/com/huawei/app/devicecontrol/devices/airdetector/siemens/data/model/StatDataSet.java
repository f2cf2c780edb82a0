/*
 * Keeps a list of StatData points together with one StatResult summary, and can be built empty or
 * as a copy of another set. The copy gets its own list and its own StatResult, but the StatData
 * entries are shared by both lists. setStatDataList and setStatResult overwrite the existing list
 * and summary in place rather than replacing the objects.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model;

import java.util.LinkedList;
import java.util.List;

public class StatDataSet {
    public List<StatData> mStatDataList;
    public StatResult mStatResult;

    private List<StatData> getStatDataListInner() {
        return this.mStatDataList;
    }

    private StatResult getStatResultInner() {
        return this.mStatResult;
    }

    public StatDataSet() {
        this(null);
    }

    public StatDataSet(StatDataSet statDataSet) {
        if (statDataSet == null) {
            this.mStatDataList = new LinkedList<>();
            this.mStatResult = new StatResult();
            return;
        }
        this.mStatDataList = new LinkedList<>();
        // addAll copies references, so a StatData edited through either set is seen by both.
        this.mStatDataList.addAll(statDataSet.getStatDataListInner());
        this.mStatResult = new StatResult(statDataSet.getStatResultInner());
    }

    public List<StatData> getStatDataList() {
        return this.mStatDataList;
    }

    public StatResult getStatResult() {
        return this.mStatResult;
    }

    public void setStatDataList(List<StatData> list) {
        // A null argument is ignored and leaves the current points; otherwise the old points are
        // cleared before the new ones are added.
        if (!(list == null || this.mStatDataList == null)) {
            this.mStatDataList.clear();
            this.mStatDataList.addAll(list);
        }
    }

    public void setStatResult(float max, float min, float avg) {
        StatResult statResult = this.mStatResult;
        if (statResult != null) {
            statResult.setResult(max, min, avg);
        }
    }

    @Override
    public String toString() {
        if (this.mStatResult == null || this.mStatDataList == null) {
            return "StatDataSet{mStatDataList=[], statResult=null}";
        }
        return "StatDataSet{mStatDataList=" + dataSetToString() + ", statResult=" + this.mStatResult + '}';
    }

    /**
     * Only values are printed, each followed by a comma: values 1 and 2.5 give [1.0,2.5,]. An
     * empty list gives an empty string, not [].
     */
    private String dataSetToString() {
        StringBuilder sb = new StringBuilder(10);
        if (this.mStatDataList == null) {
            return sb.toString();
        }
        if (!this.mStatDataList.isEmpty()) {
            sb.append("[");
            for (StatData statData : this.mStatDataList) {
                sb.append(statData.getValue());
                sb.append(",");
            }
            sb.append("]");
        }
        return sb.toString();
    }
}
