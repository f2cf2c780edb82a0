package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 图片链接实体类
 *
 */
public class ImageLinkInfo {

    /**
     * 图片类型
     */
    @JSONField(name = "type")
    public String type;

    /**
     * 跳转地址
     */
    @JSONField(name = "contentLink")
    public String contentLink;

    /**
     * 图片地址
     */
    @JSONField(name = "imageUrl")
    public String imageUrl;

}
