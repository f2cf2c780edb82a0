/*
 * Holds one device-control result as a plain serializable bean. Public fields carry the device,
 * product, share info, stream list, H5 data, nested main devices and a numeric value, and each has
 * a getter and setter that reads or assigns the field with no checks or copying.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {
    public ResultDevice device;
    public ResultProduct product;
    public ResultShareInfo shared_info;
    public List<Stream> streams;
    public ResultH5 h5;
    /**
     * Each entry is itself a Result, so results can nest to any depth; the field stays null until
     * set.
     */
    public List<Result> main_device;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    public int newdesc;

    public ResultDevice getDevice() {
        return device;
    }

    public ResultH5 getH5() {
        return h5;
    }

    public List<Result> getMain_device() {
        return main_device;
    }

    public int getNewdesc() {
        return newdesc;
    }

    public ResultProduct getProduct() {
        return product;
    }

    public ResultShareInfo getShared_info() {
        return shared_info;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public void setDevice(ResultDevice device) {
        this.device = device;
    }

    public void setH5(ResultH5 h5) {
        this.h5 = h5;
    }

    public void setMain_device(List<Result> main_device) {
        this.main_device = main_device;
    }

    public void setNewdesc(int newdesc) {
        this.newdesc = newdesc;
    }

    public void setProduct(ResultProduct product) {
        this.product = product;
    }

    public void setShared_info(ResultShareInfo shared_info) {
        this.shared_info = shared_info;
    }

    public void setStreams(List<Stream> streams) {
        this.streams = streams;
    }

    @Override
    public String toString() {
        // Embeds each field's own toString, so nested main_device entries print recursively inside
        // the outer text.
        return "Result{" +
                "device=" + device +
                ", product=" + product +
                ", shared_info=" + shared_info +
                ", streams=" + streams +
                ", h5=" + h5 +
                ", main_device=" + main_device +
                ", newdesc=" + newdesc +
                '}';
    }
}
