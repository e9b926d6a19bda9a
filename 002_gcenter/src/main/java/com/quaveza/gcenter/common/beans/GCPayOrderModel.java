package com.quaveza.gcenter.common.beans;

/** A pay order: the cashier page that takes it, and (when queried) whether it was paid. */
public class GCPayOrderModel {
    public String order_id;
    public String cashier_url;
    public boolean paid;
}
