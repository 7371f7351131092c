package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyHintView;

/**
 * The words of a phrase in their own order, each drawn as a hint key. Used for the answer hint and
 * for the row that reserves the answer's height.
 */
public class HintAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();

    private Context context;

    public HintAdapter(Context context) {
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
        PhrasesKeyHintView hint = new PhrasesKeyHintView(context);
        hint.setData(getItem(position));
        return hint;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Splits on single spaces the same way as ListWithButtonsAdapter, so the hint words compare
     * equal to the words the user picks. For example, "we are here" gives [we, are, here].
     */
    public void replaceItems(@NonNull String text) {
        items.clear();
        for (String item : text.split(" ")) {
            items.add(item.trim());
        }
        notifyDataSetChanged();
    }
}
