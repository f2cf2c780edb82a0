/*
 * Converts ability inquiry replies into ProductAbilityTable rows and replaces a product's stored
 * abilities in one deleteInsert call. Conversion keeps only replies whose first command has an
 * ImageGridTemplate body with content and a card.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.entity.hag.Card;
import com.huawei.app.devicecontrol.entity.hag.InquiryAbilityReply;
import com.huawei.app.devicecontrol.entity.hag.InquiryResultCommand;
import com.huawei.app.devicecontrol.entity.hag.RenderDisplayTemplateCommandBody;
import com.huawei.smarthome.common.db.dbtable.othertable.ProductAbilityManager;
import com.huawei.smarthome.common.db.dbtable.othertable.ProductAbilityTable;

import java.util.ArrayList;
import java.util.List;

public class ProductAbilitySaver {

    /**
     * An empty prodId writes nothing. A null or empty list still calls deleteInsert with an empty
     * list.
     */
    public static void saveAbilities(List<InquiryAbilityReply> list, String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            AppLogger.warn(true, "nc0", "saveAbilityAndDownloadJs : parameter is error");
            return;
        }
        ArrayList<ProductAbilityTable> tableList = new ArrayList<>(10);
        if (list != null && !list.isEmpty()) {
            for (InquiryAbilityReply inquiryAbilityReply : list) {
                // A reply that fails conversion is skipped rather than aborting the save. For
                // example, three replies with one invalid store two rows.
                ProductAbilityTable table = abilityEntityToTable(prodId, inquiryAbilityReply);
                if (table != null) {
                    tableList.add(table);
                }
            }
        }
        AppLogger.info(true, "nc0", "saveAbilitiesByProdId : productAbilityTableList.size = ", Integer.valueOf(tableList.size()));
        long deleteInsert = ProductAbilityManager.getInstance().deleteInsert(prodId, tableList);
        // Only -1 is treated as failure. Any other value is logged as the result.
        if (deleteInsert == -1) {
            AppLogger.warn(true, "nc0", "insert productAbilityTable failed");
        } else {
            AppLogger.info(true, "nc0", "insert productAbilityTable result = ", Long.valueOf(deleteInsert));
        }
    }

    /**
     * Returns null for a null reply, a missing first command or body, a template type other than
     * ImageGridTemplate, null template content, or a null card.
     */
    private static ProductAbilityTable abilityEntityToTable(String prodId, InquiryAbilityReply inquiryAbilityReply) {
        ProductAbilityTable productAbilityTable = new ProductAbilityTable();
        if (inquiryAbilityReply == null) {
            AppLogger.warn(true, "abilityEntityToTable : inquiryAbilityReply is null", new Object[0]);
            return null;
        }
        productAbilityTable.setOrder(inquiryAbilityReply.getOrder());
        productAbilityTable.setAbilityId(inquiryAbilityReply.getAbilityId());
        productAbilityTable.setProdId(prodId);
        // Only the first command of the reply is read, and any later commands are ignored.
        InquiryResultCommand inquiryResultCommand = ListUtils.getFirst(inquiryAbilityReply.getCommands());
        if (inquiryResultCommand == null || inquiryResultCommand.getBody() == null) {
            AppLogger.warn(true, "abilityEntityToTable : inquiryResultCommand or body is null", new Object[0]);
            return null;
        }
        RenderDisplayTemplateCommandBody body = inquiryResultCommand.getBody();
        if (!TextUtils.equals(body.getTemplateType(), "ImageGridTemplate")) {
            AppLogger.warn(true, "abilityEntityToTable \uff1a body.getTemplateType() = ", body.getTemplateType());
            return null;
        }
        productAbilityTable.setTemplateType("ImageGridTemplate");
        if (body.getTemplateContent() == null) {
            return null;
        }
        // The content is stored as its toString form.
        productAbilityTable.setTemplateContent(body.getTemplateContent().toString());
        if (body.getCard() == null) {
            AppLogger.warn(true, "abilityEntityToTable : body.getCard() is null", new Object[0]);
            return null;
        }
        Card card = body.getCard();
        productAbilityTable.setUrl(card.getUrl());
        productAbilityTable.setTemplateId(card.getTemplateId());
        productAbilityTable.setTemplateIntegritySign(card.getCardTemplateIntegritySign());
        productAbilityTable.setMinPlatformVer(card.getMinPlatformVer());
        return productAbilityTable;
    }
}
