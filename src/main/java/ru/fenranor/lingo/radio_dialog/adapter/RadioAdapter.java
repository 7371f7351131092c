/*
 * A list adapter for the radio dialog in which each item carries its own play-button state, and
 * the adapter rebinds rows when that state changes. replaceItems swaps in a whole list and redraws
 * everything. setWaiting, setPlaying and setIdle change item states in place and send a
 * PLAY_BTN_STATE_UPDATED payload for each changed row, which the payload overload of
 * onBindViewHolder handles. The listener set through attach is handed to every full bind.
 */
package ru.fenranor.lingo.radio_dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

public class RadioAdapter extends RecyclerView.Adapter<RadioHolder> {

  /**
   * Starts empty, so getItemCount is 0 until replaceItems runs.
   */
  private List<RadioVideoDTO> data = new ArrayList<>();
  /**
   * Null until attach and again after detach, and passed unchanged to holder.bind.
   */
  private Listener listener;
  /**
   * Payload tag that marks a rebind caused only by a play-button state change.
   */
  private static final int PLAY_BTN_STATE_UPDATED = 1;
  private Context context;


  public RadioAdapter(Context context) {

    this.context = context;
  }

  @Override public RadioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RadioHolder(
        LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false));
  }

  @Override public void onBindViewHolder(RadioHolder holder, int position) {
    holder.bind(getItem(position), listener);
  }

  @Override
  public void onBindViewHolder(@NonNull RadioHolder holder, int position, @NonNull List<Object> payloads) {
    // The super call runs the full two-argument bind first, so a non-empty payload adds a
    // play-button refresh on top of it.
    super.onBindViewHolder(holder, position, payloads);
    if (payloads.isEmpty()) {
      return;
    }
    // Only the first payload is read, and it must be a boxed int or the cast fails.
    int updateType = (int)payloads.get(0);
    switch (updateType) {
      case PLAY_BTN_STATE_UPDATED: holder.updatePlayBtn(data.get(position).getState());
    }

  }


  @Override public int getItemCount() {
    return data.size();
  }


  public void attach(Listener listener) {
    this.listener = listener;
  }


  public void detach() {
    this.listener = null;
  }

  public void replaceItems(List<RadioVideoDTO> data) {
    // Keeps the caller's list by reference, so later edits to it reach the adapter without any
    // notification.
    this.data = data;
    notifyDataSetChanged();
  }

  public RadioVideoDTO getItem(int i) {
    return data.get(i);
  }


  // item states: 0 - idle, 1 - playing, 2 - waiting
  public void setWaiting(String selectedLink) {
    // Example: items A (state 1) and B (state 0) with setWaiting("B") end as A 0 and B 2, with one
    // notification each. Items with a null link are never touched.
    for(int i = 0; i < data.size(); i++) {
      RadioVideoDTO item = data.get(i);
      String link = item.getLink();
      // The matching item is notified even when it already had state 2.
      if (link != null && link.equals(selectedLink)) {
        item.setState(2);
        notifyItemRangeChanged(i, 1, PLAY_BTN_STATE_UPDATED);
      }
      if (link != null && !link.equals(selectedLink) && item.getState() != 0) {
        item.setState(0);
        notifyItemRangeChanged(i, 1, PLAY_BTN_STATE_UPDATED);
      }

    }
  }

  public void setPlaying(String selectedLink) {
    for(int i = 0; i < data.size(); i++) {
      RadioVideoDTO item = data.get(i);
      String link = item.getLink();
      if (link != null && link.equals(selectedLink)) {
        item.setState(1);
        notifyItemRangeChanged(i, 1, PLAY_BTN_STATE_UPDATED);
      }
      if (link != null && !link.equals(selectedLink) && item.getState() != 0) {
        item.setState(0);
        notifyItemRangeChanged(i, 1, PLAY_BTN_STATE_UPDATED);
      }

    }
  }

  /**
   * Unlike the two methods above, this resets every item, including those with a null link.
   */
  public void setIdle() {
    for(int i = 0; i < data.size(); i++) {
      RadioVideoDTO item = data.get(i);
      if (item.getState() != 0) {
        item.setState(0);
        notifyItemRangeChanged(i, 1, PLAY_BTN_STATE_UPDATED);
      }
    }

  }


  public interface Listener {
    void play(String link);
  }

}
