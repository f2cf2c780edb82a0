package cafebabe;

import com.huawei.smarthome.hicar.HiCarCardEntity;

/**
 * A pending change of a car screen card: 1 creates, 2 updates and 3 removes the card.
 */
public class CardCreateTask {
    public final int type;

    public final HiCarCardEntity entity;

    public CardCreateTask(int type, HiCarCardEntity entity) {
        this.type = type;
        this.entity = entity;
    }
}
