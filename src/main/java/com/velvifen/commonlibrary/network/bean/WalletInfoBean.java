package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

/** The user's diamond balance and the recharge packages on sale. */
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

    /** A package: cash diamonds for money yuan. */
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
