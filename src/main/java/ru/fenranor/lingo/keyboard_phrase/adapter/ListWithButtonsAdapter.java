/*
 * Turns a phrase into a keyboard of word keys. replaceItems splits the phrase on spaces, keeps the
 * spoken order for answer checking and a sorted copy for display. getView builds one
 * PhrasesKeyView per display position and caches it, so later calls return the same key with its
 * locked state. Clicking a key locks it and passes its word, with the original order, to the
 * listener. enable later unlocks a locked key by its word.
 */
package ru.fenranor.lingo.keyboard_phrase.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.keyboard_phrase.view.PhrasesKeyView;

public class ListWithButtonsAdapter extends BaseAdapter {

    /**
     * Phrase words in their original order, sent with every click so the answer can be checked.
     */
    private List<String> originList = new ArrayList<>();
    /**
     * The same words sorted alphabetically; this is the order the keys are shown in.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The key built for each display position, with null where no key has been built yet.
     */
    private List<PhrasesKeyView> viewList = new ArrayList<>();

    private Context context;
    private Listener listener;

    public ListWithButtonsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cached keys are returned as they are, so a locked key stays locked across redraws.
        // convertView is not used.
        if (position < viewList.size() && viewList.get(position) != null) {
            return viewList.get(position);
        }
        PhrasesKeyView btn = new PhrasesKeyView(context);
        btn.setData(getItem(position));
        // The listener field is read at click time, so the listener in effect when the key is
        // clicked gets the word.
        btn.setListener((item) -> listener.addItemToAnswerAdapter(item, originList));
        // Pads with nulls so set works even when positions arrive out of order. For example,
        // asking for position 2 first gives [null, null, btn].
        while (viewList.size() <= position) {
            viewList.add(null);
        }
        viewList.set(position, btn);
        return btn;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

    public void clear() {
        viewList.clear();
        list.clear();
        originList.clear();
        notifyDataSetChanged();
    }

    // key views hash by their text, so the hash identifies the button; of a word's copies, the
    // first one still locked is taken
    private int getPositionByText(@NonNull String text) {
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i) != null && viewList.get(i).hashCode() == text.hashCode() && viewList.get(i).isDisabled()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Re-enables a locked key showing this word. Words with no such key are ignored.
     */
    public void enable(String item) {
        int position = getPositionByText(item);
        if (position == -1)
            return;

        viewList.get(position).enable();
    }

    /**
     * For example, "b a b" gives originList [b, a, b] and list [a, b, b]. Duplicates stay, so each
     * copy gets its own key.
     */
    public void replaceItems(@NonNull String sources) {
        // Dropping the cached keys makes getView build fresh, unlocked keys for the new words.
        viewList.clear();
        list.clear();
        originList.clear();

        for (String item : sources.split(" ")) {
            item = item.trim();
            originList.add(item);
            list.add(item);
        }

        Collections.sort(list);

        notifyDataSetChanged();
    }

    public interface Listener {
        void addItemToAnswerAdapter(String item, List<String> origin);
    }
}
