/*
 * Stand-in for AndroidAcp (com.mylhyl:acp), which no registry here serves: only the calls this
 * project makes. The permissions to ask for and the texts of
 * the rationale and denied dialogs.
 */
package com.mylhyl.acp;

public class AcpOptions {
    String[] permissions = {};
    String deniedMessage;
    String deniedCloseBtn;
    String deniedSettingBtn;
    String rationalMessage;
    String rationalBtn;

    public static class Builder {
        private final AcpOptions options = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            options.permissions = permissions;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            options.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setDeniedCloseBtn(String deniedCloseBtn) {
            options.deniedCloseBtn = deniedCloseBtn;
            return this;
        }

        public Builder setDeniedSettingBtn(String deniedSettingBtn) {
            options.deniedSettingBtn = deniedSettingBtn;
            return this;
        }

        public Builder setRationalMessage(String rationalMessage) {
            options.rationalMessage = rationalMessage;
            return this;
        }

        public Builder setRationalBtn(String rationalBtn) {
            options.rationalBtn = rationalBtn;
            return this;
        }

        public AcpOptions build() {
            return options;
        }
    }
}
