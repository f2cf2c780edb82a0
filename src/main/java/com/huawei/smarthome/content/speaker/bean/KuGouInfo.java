package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * The Kugou account bound to the user, as the cloud returns it: its member rights.
 */
public class KuGouInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The bound account.
     */
    public static class ResultBean {
        private List<MemberRight> memberRights;

        public List<MemberRight> getMemberRights() {
            return memberRights;
        }

        public void setMemberRights(List<MemberRight> memberRights) {
            this.memberRights = memberRights;
        }
    }

    /**
     * One membership of the account.
     */
    public static class MemberRight {
        private boolean isMember;

        public boolean isMember() {
            return isMember;
        }

        public void setIsMember(boolean member) {
            isMember = member;
        }
    }
}
