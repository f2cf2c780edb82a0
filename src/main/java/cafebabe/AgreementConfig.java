package cafebabe;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.hicar.HiCarCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user agreement state and the user experience plan ("log collection") value kept on the
 * phone. A value set while it cannot reach the cloud stays pending until CloudLogCollection
 * uploads it. Also (same name, another caller) the HiCar card conversions of HiCarCardManager:
 * manual scenes to card entities, and a card entity to the content a card request carries.
 */
public class AgreementConfig {
    private static final String KEY_LOG_COLLECTION = "user_experience_plan_value";

    private static final String KEY_LOG_COLLECTION_PENDING = "log_collection_pending";

    private static final String KEY_AGREEMENT_SHOWN = "is_agreement_shown";

    private AgreementConfig() {
    }

    /**
     * "true" / "false", or "" when the user has not chosen.
     */
    public static String getLogCollection() {
        String value = DataBaseApi.getInternalStorage(KEY_LOG_COLLECTION);
        return value == null ? "" : value;
    }

    public static void setLogCollection(String value) {
        DataBaseApi.setInternalStorage(KEY_LOG_COLLECTION, value);
    }

    public static boolean isLogCollectionPending() {
        return Boolean.parseBoolean(DataBaseApi.getInternalStorage(KEY_LOG_COLLECTION_PENDING));
    }

    public static void setLogCollectionPending(boolean isPending) {
        DataBaseApi.setInternalStorage(KEY_LOG_COLLECTION_PENDING, String.valueOf(isPending));
    }

    /**
     * The user's choice made while signed out: kept and uploaded once signed in.
     */
    public static void setAgreementValue(String value) {
        setLogCollection(value);
        setLogCollectionPending(true);
    }

    /**
     * Whether the user agreed to the user experience plan ("true" / "false" / "").
     */
    public static String getAgreementStatus() {
        return getLogCollection();
    }

    /**
     * The default value of the user experience plan shown with the agreement.
     */
    public static void setConfigValue(String value) {
        setLogCollection(value);
    }

    public static void setConfigFlag(boolean isPending) {
        setLogCollectionPending(isPending);
    }

    public static void setAgreementState(String state) {
        DataBaseApi.setInternalStorage(DataBaseApi.KEY_IS_AGREEMENT, state);
    }

    public static void setAgreementShown(boolean isShown) {
        DataBaseApi.setInternalStorage(KEY_AGREEMENT_SHOWN, String.valueOf(isShown));
    }

    /**
     * One scene card (manual rule category, 1) per manual scene shortcut; the list is new and may
     * be changed by the caller.
     */
    public static List<HiCarCardEntity> toCardEntities(List<ScenarioShortcut> shortcuts) {
        List<HiCarCardEntity> cards = new ArrayList<>(10);
        if (shortcuts == null) {
            return cards;
        }
        HiCarCardCreator creator = new HiCarCardFactory();
        for (ScenarioShortcut shortcut : shortcuts) {
            if (shortcut != null) {
                cards.add(creator.createCard(shortcut, 1));
            }
        }
        return cards;
    }

    /**
     * The content shown on the car for this card entity.
     */
    public static CardData toCardData(HiCarCardEntity entity) {
        return new EntityCardData(entity);
    }

    /**
     * Card content taken from a card entity: its id, type, priority, texts and whether the
     * button is hidden.
     */
    public static class EntityCardData implements CardData {
        public final int cardId;

        public final int cardType;

        public final int priority;

        public final String mainText;

        public final String subText;

        public final boolean isButtonHidden;

        public final String ruleId;

        public EntityCardData(HiCarCardEntity entity) {
            cardId = entity.getCardId();
            cardType = entity.getCardType();
            priority = entity.getCardPriority();
            mainText = entity.getMainText();
            subText = entity.getSubText();
            isButtonHidden = entity.getIsHideButton();
            ruleId = entity.getRuleId();
        }
    }
}
