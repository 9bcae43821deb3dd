// Stand-in for the Udesk SDK (here under com.aldetec.udesk) UdeskConfig: the chat screen's settings, made
// with UdeskConfig.Builder. The stand-in's plain chat screen uses the user info, the business menu and the
// message-tap callback; the look-and-feel settings (colours, photo / camera buttons, orientation) are taken
// and not used.
package com.aldetec.udesk.config;

import com.aldetec.udesk.callback.INavigationItemClickCallBack;
import com.aldetec.udesk.callback.IProductMessageWebonCliclk;
import com.aldetec.udesk.model.NavigationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UdeskConfig {

    public Map<String, String> defaultUserInfo;
    public String customerUrl;
    public boolean isShowNavigations;
    public List<NavigationMode> navigationModes = new ArrayList<>();
    public INavigationItemClickCallBack navigationItemClickCallBack;
    public IProductMessageWebonCliclk productMessageClick;

    public static class Builder {

        private final UdeskConfig config = new UdeskConfig();

        /**
         * This and the next eight setters ignore their argument and only return the builder, so
         * nothing they are given reaches the config; the Udesk SDK's builder keeps each of these
         * values for its chat screen.
         */
        public Builder setUdeskIMTimeTextColorResId(int resId) {
            return this;
        }

        public Builder setUdeskIMTipTextColorResId(int resId) {
            return this;
        }

        public Builder setUdeskCommityBgResId(int resId) {
            return this;
        }

        public Builder setUdeskCommityTitleColorResId(int resId) {
            return this;
        }

        public Builder setUdeskCommitysubtitleColorResId(int resId) {
            return this;
        }

        public Builder setUdeskCommityLinkColorResId(int resId) {
            return this;
        }

        public Builder setUsephoto(boolean usephoto) {
            return this;
        }

        public Builder setUsecamera(boolean usecamera) {
            return this;
        }

        public Builder setOrientation(String orientation) {
            return this;
        }

        public Builder setDefaultUserInfo(Map<String, String> defaultUserInfo) {
            config.defaultUserInfo = defaultUserInfo;
            return this;
        }

        public Builder setCustomerUrl(String customerUrl) {
            config.customerUrl = customerUrl;
            return this;
        }

        public Builder setNavigations(boolean show, List<NavigationMode> modes, INavigationItemClickCallBack callBack) {
            config.isShowNavigations = show;
            config.navigationModes = modes;
            config.navigationItemClickCallBack = callBack;
            return this;
        }

        public Builder setProductMessageClick(IProductMessageWebonCliclk productMessageClick) {
            config.productMessageClick = productMessageClick;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
