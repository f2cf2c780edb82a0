package cafebabe;

/**
 * Addresses of the vmall coupon, survey and feedback pages, built from the stored domains.
 */
public final class SurveyUrlProvider {
    /**
     * Domain key of the survey page; the whole address is configured, not built from a path.
     */
    private static final String DOMAIN_SURVEY = "domain_ailife_vmall_survey";

    /**
     * Domain key of the vmall feedback page.
     */
    private static final String DOMAIN_FEEDBACK = "domain_ailife_vmall_feedback";

    private SurveyUrlProvider() {
    }

    /**
     * Coupon list page; callers append the batch code.
     *
     * @return coupon URL prefix
     */
    public static String getVmallCouponUrl() {
        return DomainManager.getInstance().getVmallDomain() + "/member/couponPrd/list?batchCode=";
    }

    /**
     * Coupon detail page of a lottery gift; it is the coupon list page of the batch.
     *
     * @return coupon URL prefix
     */
    public static String getCouponDetailUrlPrefix() {
        return getVmallCouponUrl();
    }

    public static String getSurveyUrl() {
        return DomainManager.getInstance().getDomain(DOMAIN_SURVEY);
    }

    public static String getFeedbackUrl() {
        return DomainManager.getInstance().getDomain(DOMAIN_FEEDBACK);
    }
}
