package com.quaveza.gcenter.common.view.user_label.model;

public class Answer {
    public String id;
    public String text;
    /** The question this answer belongs to. */
    public String questionId;

    public Answer(String questionId, String id, String text) {
        this.questionId = questionId;
        this.id = id;
        this.text = text;
    }
}
