/*
 * Data holder for a response that carries a result status and a list of column blocks, each
 * pairing column metadata with its content entries. Fields are public and match the JSON keys,
 * with plain getters and setters.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * 栏目数据及返回结果
 */
public class AudioAndChildBean {

    public ResultBean result;
    public List<DataInfoBean> dataInfo;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<DataInfoBean> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfoBean> dataInfo) {
        this.dataInfo = dataInfo;
    }

    /**
     * Result status of the response; code, message and module code are all kept as strings as
     * received.
     */
    public static class ResultBean {
        public String resultCode;
        public String resultMessage;
        public String moduleCode;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }
    }

    /**
     * One column block. Implementing IDataBean lets it be handled wherever that interface is the
     * element type. Its content list uses the package's top-level ContentSimpleInfosBean, not the
     * nested class of the same name in BannerBean.
     */
    public static class DataInfoBean implements IDataBean {
        public ColumnInfoBean columnInfo;
        public List<ContentSimpleInfosBean> contentSimpleInfos;

        public ColumnInfoBean getColumnInfo() {
            return columnInfo;
        }

        public void setColumnInfo(ColumnInfoBean columnInfo) {
            this.columnInfo = columnInfo;
        }

        public List<ContentSimpleInfosBean> getContentSimpleInfos() {
            return contentSimpleInfos;
        }

        public void setContentSimpleInfos(List<ContentSimpleInfosBean> contentSimpleInfos) {
            this.contentSimpleInfos = contentSimpleInfos;
        }
    }
}
