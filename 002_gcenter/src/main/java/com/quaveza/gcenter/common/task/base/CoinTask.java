package com.quaveza.gcenter.common.task.base;

/** A task that pays coins: its id (type), coins, texts and whether it is done. */
public class CoinTask {
    private int taskId;
    private int coin;
    private boolean isFinish;
    private String title;
    private String subTitle;
    private String button;

    public int getTaskId() {
        return taskId;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getButton() {
        return button;
    }
}
