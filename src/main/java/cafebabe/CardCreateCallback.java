/*
 * Completes or abandons one pending card creation. On success it stamps the returned id onto the
 * entity, appends the entity to the manager's list, drops the pending task and persists the list.
 * On cancel it only drops the task. Both paths hold HiCarCardManager.LOCK, so the shared
 * collections change together.
 */
package cafebabe;

import com.huawei.smarthome.hicar.HiCarCardEntity;

/**
 * 卡片创建回调
 *
 */
public class CardCreateCallback implements CardCallback {
    public final HiCarCardEntity cardEntity;
    public final CardCreateTask createTask;
    public final HiCarCardManager cardManager;

    public CardCreateCallback(HiCarCardManager cardManagerParam, HiCarCardEntity cardEntityParam, CardCreateTask createTaskParam) {
        this.cardManager = cardManagerParam;
        this.cardEntity = cardEntityParam;
        this.createTask = createTaskParam;
    }

    @Override
    public void onCardCreated(int cardId) {
        AppLogger.infoLog(true, "pj3", new Object[] {"createCard: success"});
        synchronized (HiCarCardManager.LOCK) {
            // The id is set before the entity is added, so the list saved below already carries
            // it.
            cardEntity.setCardId(cardId);
            cardManager.mHiCarCardEntities.add(cardEntity);
            // 移出任务缓存
            cardManager.mCardCreates.remove(createTask);
            cardManager.saveCardInfo(cardManager.mHiCarCardEntities);
        }
    }

    @Override
    public void onCancel() {
        synchronized (HiCarCardManager.LOCK) {
            cardManager.mCardCreates.remove(createTask);
        }
    }
}
