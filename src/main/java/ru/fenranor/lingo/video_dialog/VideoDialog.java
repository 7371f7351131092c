/*
 * Shows a dialog that lists videos in a RecyclerView and opens a player activity for a chosen
 * link. inject builds a video component from the app component and a module wrapping this context.
 * It fills the adapter and presenter fields. The presenter is attached in onCreate and detached in
 * onDestroy. The adapter listens only between onStart and onStop. Building the dialog starts the
 * list request. Presenter callbacks then show or hide the progress bar and pass results to the
 * adapter.
 */
package ru.fenranor.lingo.video_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO;
import ru.fenranor.lingo.video_content.ExoPlayerActivity;
import ru.fenranor.lingo.video_dialog.adapter.VideoAdapter;
import ru.fenranor.lingo.video_dialog.injection.DaggerVideoComponent;
import ru.fenranor.lingo.video_dialog.injection.VideoModule;

public class VideoDialog extends BaseDialogFragment
        implements VideoAdapter.Listener, VideoDialogPresenter.View {

    /**
     * Fixed tag string callers can use when showing or finding this dialog.
     */
    public static final String TAG = "VideoDialog";

    @Inject
    VideoAdapter adapter;

    @Inject
    VideoDialogPresenter presenter;

    /**
     * Set in onCreateDialog. Presenter callbacks that touch it have to arrive after the dialog is
     * built.
     */
    private View bar;

    /**
     * Attaches an empty arguments Bundle, so the fragment can be recreated through its no-argument
     * constructor.
     */
    public static VideoDialog newInstance() {
        Bundle args = new Bundle();
        VideoDialog fragment = new VideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerVideoComponent.builder()
                .appComponent(appComponent)
                .videoModule(new VideoModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here, before onCreateDialog, so the list request made there
        // already has a view to report to.
        presenter.attach(this);
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(@android.support.annotation.Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // Inflated with no parent, because the view becomes the dialog's content only at the end
        // of this method.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video, null);

        root.<ImageView>findViewById(R.id.dialog_video_btn_close).setOnClickListener(v -> dismiss());
        bar = root.findViewById(R.id.dialog_video_bar);

        RecyclerView rv = root.findViewById(R.id.dialog_video_rv);
        rv.setAdapter(adapter);

        // Starts loading now. Per onGetVideoListRequested below, the bar becomes visible while the
        // request runs.
        presenter.getVideoList();

        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter gets this dialog as its listener only while started, and it is cleared in
        // onStop.
        adapter.attach(this);
    }

    @Override
    public void onStop() {
        // Detaches before the superclass stops, so no adapter callback reaches a stopped dialog.
        adapter.detach();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the fragment is torn down, pairing with the attach in
        // onCreate.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void showVideo(String srcLink) {
        // Starts ExoPlayerActivity with the link stored under the "VIDEO_SOURCE" extra. Calling it
        // requires the fragment to have a context.
        Intent intent = new Intent(getContext(), ExoPlayerActivity.class);
        intent.putExtra("VIDEO_SOURCE", srcLink);
        getContext().startActivity(intent);
    }

    @Override
    public void onUnknownError(int i) {
        // Each of the three error callbacks only hides the bar. The adapter keeps whatever it held
        // before.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkServerError(int i, @Nullable String s) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int i) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onGetVideoListRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetVideoListSuccess(@NotNull List<RadioVideoDTO> list) {
        // Hides the bar, then gives the whole list to the adapter.
        bar.setVisibility(View.GONE);
        adapter.setData(list);
    }

    /**
     * Returns false, opting this dialog out of event bus use in the base class.
     */
    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }
}
