package cafebabe;

/**
 * 俱乐部条目：由"pictureList"数组解析而来。
 */
public class ClubItem {
    /**
     * 条目类型：0为标题行（占满整行），1为图片卡片
     */
    public int type;
}
