package ru.fenranor.lingo.video_dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;
import ru.fenranor.lingo.radio_dialog.adapter.RadioHolder;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;

/**
 * The video list. Rows look like the radio list's (title, format and a play button), so the radio
 * row and its holder are reused; a tap on the button asks the listener to show that video.
 */
public class VideoAdapter extends RecyclerView.Adapter<RadioHolder> {

  private List<RadioVideoDTO> data = new ArrayList<>();
  private Listener listener;
  private Context context;

  /**
   * The holder's click goes through here, so it reaches the listener attached at tap time, or
   * nobody between detach and attach.
   */
  private final RadioAdapter.Listener playListener = link -> {
    if (listener != null) {
      listener.showVideo(link);
    }
  };

  public VideoAdapter(Context context) {
    this.context = context;
  }

  @Override public RadioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RadioHolder(
        LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false));
  }

  @Override public void onBindViewHolder(RadioHolder holder, int position) {
    holder.bind(data.get(position), playListener);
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

  public void setData(List<RadioVideoDTO> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public interface Listener {
    void showVideo(String srcLink);
  }
}
