/*
 * Immutable bundle of the host's start-up settings, made only through the nested Builder: each
 * Builder setter stores one value and returns the same builder so calls chain, and build() copies
 * the values into final fields. Anything never set stays null; nothing here checks a value or
 * supplies a default.
 */
package com.huawei.iotplatform.appcommon.base.openapi;

/**
 * Settings the host app gives the IoT platform at start: cloud domain, CDN, local help file,
 * branch and environment, language and region.
 */
public class CommonConfig {
    public final String domain;

    public final String localMainHelp;

    public final String cdn;

    public final String branch;

    public final String directory;

    public final String language;

    public final String region;

    /**
     * Private, so build() is the only way to make one; the values are copied at that moment, so
     * later setter calls on the same builder do not change a config already built.
     */
    private CommonConfig(Builder builder) {
        domain = builder.domain;
        localMainHelp = builder.localMainHelp;
        cdn = builder.cdn;
        branch = builder.branch;
        directory = builder.directory;
        language = builder.language;
        region = builder.region;
    }

    /**
     * Authorisation of a partner app, kept by the device sync per app.
     */
    public static class AppAuthInfo {
    }

    /**
     * A repeated call to any setter overwrites the earlier value, so the last one given wins.
     */
    public static class Builder {
        private String domain;

        private String localMainHelp;

        private String cdn;

        private String branch;

        private String directory;

        private String language;

        private String region;

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder localMainHelp(String localMainHelp) {
            this.localMainHelp = localMainHelp;
            return this;
        }

        public Builder cdn(String cdn) {
            this.cdn = cdn;
            return this;
        }

        public Builder branch(String branch) {
            this.branch = branch;
            return this;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * Returns a new instance on each call, so one builder can yield several configs.
         */
        public CommonConfig build() {
            return new CommonConfig(this);
        }
    }
}
