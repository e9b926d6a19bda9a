package com.quaveza.gcenter.common.task.cards;

public interface CardListener {
    /** A card was turned and shows its task. */
    void onCardOpen(int taskId);

    /** A card's task is done and paid these coins. */
    void onCardTaskFinished(int coins);
}
