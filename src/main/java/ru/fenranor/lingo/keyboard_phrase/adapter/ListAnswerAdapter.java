/*
 * Holds the words the user has picked so far as an answer and shows each one as a display-only key
 * view. addItem appends a word and, once the answer is as long as the expected word list, compares
 * them position by position and reports onCorrect or onWrong. back removes the last word and hands
 * it to enableAdapter so the matching keyboard key can be unlocked. A listener must be attached
 * before addItem or back, since both call it.
 */
package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyView;

public class ListAnswerAdapter extends BaseAdapter {

    /**
     * Answer words in the order they were picked.
     */
    private List<String> items = new ArrayList<>();

    private Context context;
    private Listener listener;


    public ListAnswerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhrasesKeyView btn = new PhrasesKeyView(context);
        // Answer keys only display words: this turns off clicks on the key's background.
        btn.setClickable(false);
        btn.setData(getItem(position));
        return btn;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List<String> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty answer. Removing from the end keeps the remaining words in picking
     * order.
     */
    public void back() {
        if (getCount() == 0)
            return;

        String lastItem;
        lastItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        notifyDataSetChanged();
        listener.enableAdapter(lastItem);
    }

    public void addItem(String item, List<String> check) {
        listener.clearAnswerHint();
        items.add(item);
        notifyDataSetChanged();

        // The check runs only when the lengths match. For example, expected [I, am, here] against
        // answer [I, here, am] fails at index 1 and calls onWrong. A shorter answer reports
        // nothing.
        if (listener != null && check.size() == getCount()) {
            for (int i = 0; i < check.size(); i++) {
                if (!check.get(i).equals(getItem(i))){
                    listener.onWrong();
                    return;
                }
            }

            listener.onCorrect();
        }
    }

    public interface Listener {

        void clearAnswerHint();
        void enableAdapter(String item);

        void onCorrect();

        void onWrong();
    }
}
