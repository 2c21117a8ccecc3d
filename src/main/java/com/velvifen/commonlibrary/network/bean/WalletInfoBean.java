/*
 * The wallet answer: an int balance, a kefuAccount string, and a list of settings that each pair
 * an int cash with a double money.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

public class WalletInfoBean {
    private int balance;
    private String kefuAccount;
    private List<SettingsBean> settings;

    public int getBalance() {
        return balance;
    }

    public String getKefuAccount() {
        return kefuAccount;
    }

    public List<SettingsBean> getSettings() {
        return settings;
    }

    /**
     * Serializable, so a setting can be put in an Intent or a Bundle.
     */
    public static class SettingsBean implements Serializable {
        private int cash;
        private double money;

        public int getCash() {
            return cash;
        }

        public double getMoney() {
            return money;
        }
    }
}
