/*
 * Holds one request description as five plain strings: a domain, a path, a method, a header and a
 * parameter string. Each can be read or set through its public field or through its getter and
 * setter. No value is checked or parsed, so any of them may be null or empty.
 */
package com.huawei.app.devicecontrol.entity;

public class AiCloudConfigEntity {
    public String domain;
    public String header;
    public String method;
    public String param;
    public String path;

    public String getDomain() {
        return this.domain;
    }

    public String getHeader() {
        return this.header;
    }

    public String getMethod() {
        return this.method;
    }

    public String getParam() {
        return this.param;
    }

    public String getPath() {
        return this.path;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Lists domain, path, method and header wrapped in single quotes, and param without quotes. A
     * null field prints as the text null, so a missing path shows as path='null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AiCloudConfigEntity{domain='");
        sb.append(this.domain);
        sb.append('\'');
        sb.append(", path='");
        sb.append(this.path);
        sb.append('\'');
        sb.append(", method='");
        sb.append(this.method);
        sb.append('\'');
        sb.append(", header='");
        sb.append(this.header);
        sb.append('\'');
        sb.append(", param=");
        sb.append(this.param);
        sb.append('}');
        return sb.toString();
    }
}
