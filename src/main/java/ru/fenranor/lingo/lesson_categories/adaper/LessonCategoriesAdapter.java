/*
 * Shows one PlaylistCategoryItemView per GroupInfo and turns taps into Listener calls:
 * replaceItems swaps the data and redraws, getView binds a row and picks its click behaviour, and
 * attach and detach set the listener those clicks read.
 */
package ru.fenranor.lingo.lesson_categories.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.lesson_categories.view.PlaylistCategoryItemView;

public class LessonCategoriesAdapter extends BaseAdapter {

    private List<GroupInfo> items = new ArrayList<>();
    private final Context context;
    private Listener listener;

    public LessonCategoriesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GroupInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaylistCategoryItemView itemView;
        if (convertView == null) {
            itemView = new PlaylistCategoryItemView(context);
        } else {
            // The cast holds because this adapter only ever creates PlaylistCategoryItemView rows.
            itemView = (PlaylistCategoryItemView) convertView;
        }

        GroupInfo group = getItem(position);
        itemView.setData(group);
        itemView.hideImagePlay();
        // Both branches set the badge and the click listener because rows are recycled; a view
        // reused from a premium row would otherwise keep its badge and gift handler.
        if (MoneyEngine.getInstance().premiumCheck(group)) {
            itemView.showPremium();
            itemView.setOnClickListener((view) -> listener.tryShowGift());
        } else {
            itemView.hidePremium();
            // The listener field is read at tap time, not at bind time, so a listener attached
            // after binding is still the one called.
            itemView.setOnClickListener((view) -> {
                if (group.needsUpdate) {
                    listener.showNeedsUpdateDialog();
                } else {
                    listener.showPlaylists(group.id);
                }
            });
        }

        return itemView;
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

    public void replaceItems(List<GroupInfo> newItems) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up in getCount
        // and getView.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public interface Listener {
        void showNeedsUpdateDialog();

        void showPlaylists(int groupID);

        void tryShowGift();
    }
}
