package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * The answer to claiming the new-member prize; the app reads nothing from it but its success.
 */
public class NewPrizeBean implements Serializable {
}
