package com.quaveza.gcenter.common.view.user_label.model;

/** A question and the answer chosen for it. */
public class QuestionAndAnswerBean {
    public final String questionId;
    public final String answerId;

    public QuestionAndAnswerBean(String questionId, String answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }
}
