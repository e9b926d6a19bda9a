package com.quaveza.gcenter.common.beans;

/** The game's login page URL, carrying the ticket as its "ticket" parameter. */
public class GTicketModel {
    public String url;

    @Override
    public String toString() {
        return "GTicketModel{url='" + url + "'}";
    }
}
