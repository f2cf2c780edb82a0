package com.huawei.wisescenario.bean;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * lib资源文件参数类
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class LibResourceBean {
    /**
     * 名称
     */
    public String name;

    /**
     * 类型
     */
    public String type;

    /**
     * 路径
     */
    public String url;

    /**
     * 文件哈希
     */
    public String sha256;

    /**
     * 版本号
     */
    public String version;

    /**
     * LibResourceBean
     *
     * @param name name
     * @param type type
     * @param url url
     * @param sha256 sha256
     * @param version version
     */
    public LibResourceBean(String name, String type, String url, String sha256, String version) {
        // Lombok's builder calls this constructor with the fields in declared order, so the
        // parameter order must stay name, type, url, sha256, version. There is no no-argument
        // constructor.
        this.name = name;
        this.type = type;
        this.url = url;
        this.sha256 = sha256;
        this.version = version;
    }
}
