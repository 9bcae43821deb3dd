package com.tellevik.upbc.cashier;

/**
 * Target environment. TellevikPayConfig uses PRO unless env() is called.
 */
public enum TellevikEnv {
    PRO, TEST
}
