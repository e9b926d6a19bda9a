package com.quaveza.gcenter.common.view.user_label.model;

import java.util.ArrayList;

public class Question {
    public String id;
    public String title;
    public ArrayList<Answer> answers = new ArrayList<>();

    public Question(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
