package ru.fenranor.lingo.keyboard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.keyboard.view.Key;

/**
 * Grid of character keys. The items are the Key views themselves, built and kept by the keyboard
 * screen, so each position always shows its own key and convertView is not used.
 */
public class KeyboardAdapter extends BaseAdapter {

    private List<Key> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Key getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position);
    }

    public void replaceItems(List<Key> newItems) {
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }
}
