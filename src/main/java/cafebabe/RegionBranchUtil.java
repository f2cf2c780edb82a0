/*
 * Derives per-region integers from the CustCommUtil region and branch checks. Every getter checks
 * the domestic region first and, inside it, the early, standard and extended branches in that
 * order; outside it, the oversea special branch comes first and, for version and date, the global
 * region after it. Any case left unmatched gives 0. The agreement and privacy versions reuse
 * getBranchVersion and getBranchDate.
 */
package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 区域分支工具
 */
public class RegionBranchUtil {
    /**
     * 获取分支代码
     *
     * @return 分支代码
     */
    public static int getBranchCode() {
        // Domestic regions give 0 on every branch, so only the oversea special branch yields a
        // non-zero code, 6.
        boolean isChina = CustCommUtil.isDomesticRegion();
        if (isChina) {
            if (CustCommUtil.isDomesticEarlyBranch()) {
                return 0;
            }
            if (CustCommUtil.isDomesticStandardBranch()) {
                return 0;
            }
            if (CustCommUtil.isDomesticExtendedBranch()) {
                return 0;
            }
            return 0;
        }
        if (CustCommUtil.isOverseaSpecialBranch()) {
            return 6;
        }
        return 0;
    }

    /**
     * 获取分支版本
     *
     * @return 分支版本
     */
    public static int getBranchVersion() {
        // A region that is both oversea special and global gets the special value, since that
        // check comes first; a domestic region matching no branch gives 0 without reaching the
        // global check.
        boolean isChina = CustCommUtil.isDomesticRegion();
        if (isChina) {
            if (CustCommUtil.isDomesticEarlyBranch()) {
                return 20200515;
            }
            if (CustCommUtil.isDomesticStandardBranch()) {
                return 20200815;
            }
            if (CustCommUtil.isDomesticExtendedBranch()) {
                return 20200815;
            }
            return 0;
        }
        if (CustCommUtil.isOverseaSpecialBranch()) {
            return 20210730;
        }
        if (CustCommUtil.isGlobalRegion()) {
            return 20200611;
        }
        return 0;
    }

    /**
     * Version of the user agreement of this branch, the one signed with it.
     */
    public static int getAgreementVersion() {
        return getBranchVersion();
    }

    /**
     * Version of the privacy statement of this branch, the one signed with it.
     */
    public static int getPrivacyVersion() {
        // Built on getBranchDate, not getBranchVersion; the two differ only for the domestic early
        // branch, so only there does the privacy version differ from the agreement version.
        return getBranchDate();
    }

    /**
     * 获取分支状态
     *
     * @return 分支状态
     */
    public static int getBranchState() {
        // Non-zero only for the domestic early branch (1) and the oversea special branch (7); the
        // global region is not checked and gives 0.
        boolean isChina = CustCommUtil.isDomesticRegion();
        if (isChina) {
            if (CustCommUtil.isDomesticEarlyBranch()) {
                return 1;
            }
            if (CustCommUtil.isDomesticStandardBranch()) {
                return 0;
            }
            if (CustCommUtil.isDomesticExtendedBranch()) {
                return 0;
            }
            return 0;
        }
        if (CustCommUtil.isOverseaSpecialBranch()) {
            return 7;
        }
        return 0;
    }

    /**
     * 获取分支日期
     *
     * @return 分支日期
     */
    public static int getBranchDate() {
        // Follows getBranchVersion branch for branch, with a different value only for the domestic
        // early branch.
        boolean isChina = CustCommUtil.isDomesticRegion();
        if (isChina) {
            if (CustCommUtil.isDomesticEarlyBranch()) {
                return 20200825;
            }
            if (CustCommUtil.isDomesticStandardBranch()) {
                return 20200815;
            }
            if (CustCommUtil.isDomesticExtendedBranch()) {
                return 20200815;
            }
            return 0;
        }
        if (CustCommUtil.isOverseaSpecialBranch()) {
            return 20210730;
        }
        if (CustCommUtil.isGlobalRegion()) {
            return 20200611;
        }
        return 0;
    }

    /**
     * 获取协议分支ID
     *
     * @param termsFlagType 协议类型,如terms_meettime、terms_aiscreen、terms_speaker
     * @return 分支ID,当前均为0
     */
    public static int getAgreementBranchId(String termsFlagType) {
        // Input rejected by StringUtils2.isEmptyString is logged under tag pu5; every path,
        // matched type name or not, returns 0.
        if (StringUtils2.isEmptyString(termsFlagType)) {
            AppLogger.info(true, "pu5", new Object[]{"getAgreementBranchid termsFlagType is invalid"});
            return 0;
        }
        // 各协议类型的比较不影响结果
        int hashCode = termsFlagType.hashCode();
        if (hashCode != -742941876) {
            if (hashCode != -541737396) {
                if (hashCode != 489150791 || !termsFlagType.equals("terms_speaker")) {
                }
            } else if (termsFlagType.equals("terms_aiscreen")) {
            }
        } else if (termsFlagType.equals("terms_meettime")) {
        }
        return 0;
    }
}
