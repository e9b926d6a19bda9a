package com.quaveza.gcenter.common.view.user_label.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.task.base.DisplayUtil;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;

import java.util.ArrayList;
import java.util.HashMap;

/** One row per question with its answers; one answer per question can be chosen. */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.Holder> {
    private final Context context;
    private final ArrayList<Question> questions;
    private final HashMap<String, Answer> chosen = new HashMap<>();
    private IBase1CallBack<Answer> callBack;

    public QuestionAdapter(Context context, ArrayList<Question> questions) {
        this.context = context;
        this.questions = questions != null ? questions : new ArrayList<>();
    }

    public void setCallBack(IBase1CallBack<Answer> callBack) {
        this.callBack = callBack;
    }

    public boolean checkAllSelect() {
        for (Question question : questions) {
            if (!chosen.containsKey(question.id)) {
                return false;
            }
        }
        return true;
    }

    public ArrayList<QuestionAndAnswerBean> getAllAnswer() {
        ArrayList<QuestionAndAnswerBean> all = new ArrayList<>();
        for (Question question : questions) {
            Answer answer = chosen.get(question.id);
            if (answer != null) {
                all.add(new QuestionAndAnswerBean(question.id, answer.id));
            }
        }
        return all;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, DisplayUtil.dip2px(8), 0, DisplayUtil.dip2px(8));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Question question = questions.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        TextView title = new TextView(context);
        title.setText(question.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        row.addView(title);
        for (Answer answer : question.answers) {
            TextView item = new TextView(context);
            item.setText(answer.text);
            item.setPadding(DisplayUtil.dip2px(12), DisplayUtil.dip2px(8), DisplayUtil.dip2px(12), DisplayUtil.dip2px(8));
            boolean selected = chosen.get(question.id) == answer;
            item.setSelected(selected);
            item.setBackgroundResource(selected ? R.drawable.gc_bg_drawable_yellow : R.drawable.gc_sdk_base_bg_btn_gray);
            item.setOnClickListener(v -> {
                chosen.put(question.id, answer);
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onCallBack(0, answer);
                }
            });
            row.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
