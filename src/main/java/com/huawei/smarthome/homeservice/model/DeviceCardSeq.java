/*
 * Describes one entry in a nested ordering of device cards. Each entry has an id, a sequence
 * number, a type, an int newdev value and a list of child entries of the same class, so instances
 * form a tree. The class is Serializable, so serializing a root also serializes every child
 * reachable through node.
 */
package com.huawei.smarthome.homeservice.model;

import cafebabe.SecurityHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceCardSeq implements Serializable {
    /**
     * Equals the initial capacity given to node. It sets capacity only, so the list still starts
     * empty.
     */
    public static final int DEFAULT_LIST_SIZE = 10;
    public static final long serialVersionUID = 5213317047396732133L;
    public String id;
    public int newdev;
    /**
     * Starts as an empty list, so getNode returns null only after setNode(null).
     */
    public List<DeviceCardSeq> node = new ArrayList<>(10);
    public int seq;
    public String type;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNewdev() {
        return this.newdev;
    }

    public void setNewdev(int newdev) {
        this.newdev = newdev;
    }

    public List<DeviceCardSeq> getNode() {
        return this.node;
    }

    public void setNode(List<DeviceCardSeq> node) {
        this.node = node;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Passes id and seq through SecurityHelper.maskSensitive. It appends type and newdev
     * unchanged. node.toString() calls toString on each child, so the whole subtree prints
     * recursively, and node must be non-null here.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[id=");
        sb.append(SecurityHelper.maskSensitive(this.id));
        sb.append(", seq=");
        sb.append(SecurityHelper.maskSensitive(String.valueOf(this.seq)));
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", newdev=");
        sb.append(this.newdev);
        sb.append(", node=");
        sb.append(this.node.toString());
        sb.append("]");
        return sb.toString();
    }
}
