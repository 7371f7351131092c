package ru.fenranor.lingo.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.app.api.DBIO;

/**
 * Answer options for a "choose the right one" slide: the slide itself (the truth) plus other,
 * randomly picked slides of the same playlist, in random order. Subclasses build and fill the
 * option views and compare a tapped option with truth. (The list BaseAdapter is named in full: this
 * package has its own RecyclerView BaseAdapter.)
 */
public abstract class RandomSlideAdapter extends android.widget.BaseAdapter {

    /**
     * How many options are shown, the right one included, when the playlist has enough slides.
     */
    private static final int OPTIONS_COUNT = 4;

    /**
     * The slide being asked; an option is right when its slide id equals truth.slide.
     */
    protected DBIO.SlideData truth;

    private List<DBIO.SlideData> items = new ArrayList<>();

    /**
     * Makes a new set of options for data and redraws. Other slides are taken from
     * data.playlist.slides, each slide id at most once; a playlist with fewer slides gives fewer
     * options.
     */
    public void setData(DBIO.SlideData data) {
        truth = data;
        List<DBIO.SlideData> options = new ArrayList<>();
        options.add(data);

        List<DBIO.SlideData> others = new ArrayList<>();
        if (data.playlist != null) {
            for (DBIO.SlideData slide : data.playlist.slides) {
                if (slide.slide != data.slide && !containsSlide(others, slide.slide)) {
                    others.add(slide);
                }
            }
        }
        Collections.shuffle(others);
        for (int i = 0; i < others.size() && options.size() < OPTIONS_COUNT; i++) {
            options.add(others.get(i));
        }
        Collections.shuffle(options);

        items = options;
        notifyDataSetChanged();
    }

    private static boolean containsSlide(List<DBIO.SlideData> list, long slideId) {
        for (DBIO.SlideData item : list) {
            if (item.slide == slideId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DBIO.SlideData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).slide;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflateView(convertView, parent);
        updateView(getItem(position), view, parent);
        return view;
    }

    /**
     * Returns the view for one option, new or convertView reused.
     */
    protected abstract View inflateView(View convertView, ViewGroup parent);

    /**
     * Fills v with item and sets what a tap on it does.
     */
    protected abstract void updateView(DBIO.SlideData item, View v, ViewGroup parent);
}
