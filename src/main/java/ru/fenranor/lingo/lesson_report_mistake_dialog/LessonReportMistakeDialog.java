/*
 * Dialog where the user reports a problem with a playlist, either by choosing a preset reason or
 * by typing text. The playlist id and type come from the arguments. The two preset buttons post a
 * report at once, while the my-variant button hides the presets and reveals the text field and
 * send button. abuseReport sends the request on an IO thread; when a response arrives on the main
 * thread, it asks the hosting Listener to show thanks and closes the dialog. The hosting context
 * must implement Listener, and onDetach cancels the request and drops the listener.
 */
package ru.fenranor.lingo.lesson_report_mistake_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.lesson_report_mistake_dialog.injection.DaggerLessonReportMistakeComponent;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Show buttons with options for mistake, also together with text field input
 */
public class LessonReportMistakeDialog extends BaseDialogFragment {

    public static final String TAG = "LessonReportMistakeDialog";

    private static final String PLAYLIST_ID_KEY = "PLAYLIST_ID_KEY";

    private static final String TYPE_KEY = "TYPE_KEY";

    /**
     * These go in postAbuse's mode argument; the type argument carries the value taken from the
     * fragment arguments.
     */
    private static final int INC_TRANSLATION = 0; /* 0 - Incorrect translation */

    private static final int INC_PRONUNCIATION = 1; /* 1 - Incorrect pronunciation */

    private static final int MY_VARIANT = 2; /* 2 - My variant */

    private Button myVariant;

    private Button incorrectTranslation;

    private Button incorrectPronunciation;

    private EditText edit;

    private Button send;

    private long playlistId;

    /**
     * The host context, cast in onAttach; it is null after onDetach.
     */
    private Listener listener;

    @Nullable
    private Subscription subscription;

    private int type;

    /**
     * Both values go into the arguments so they can be read again after the fragment is recreated.
     */
    public static LessonReportMistakeDialog newInstance(long playlistId, int type) {
        Bundle args = new Bundle();
        args.putLong(PLAYLIST_ID_KEY, playlistId);
        args.putInt(TYPE_KEY, type);
        LessonReportMistakeDialog dialog = new LessonReportMistakeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(@NotNull AppComponent component) {
        DaggerLessonReportMistakeComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // A host that does not implement Listener makes this cast throw ClassCastException when
        // the dialog attaches.
        listener = (Listener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        playlistId = getArguments().getLong(PLAYLIST_ID_KEY);
        type = getArguments().getInt(TYPE_KEY);

        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lesson_report_mistake,
                null);

        myVariant = contentView.findViewById(R.id.buttonMyVariant);

        incorrectTranslation = contentView.findViewById(R.id.buttonIncorrectTranslation);

        incorrectPronunciation = contentView.findViewById(R.id.buttonIncorrectPronunciation);

        edit = contentView.findViewById(R.id.editTextMyVariant);

        send = contentView.findViewById(R.id.buttonSend);

        // Switches to free-text entry without sending anything yet.
        myVariant.setOnClickListener(v -> myVariant());

        // Preset reasons send immediately with null text.
        incorrectPronunciation.setOnClickListener(v -> abuseReport(INC_PRONUNCIATION, null));

        incorrectTranslation.setOnClickListener(v -> abuseReport(INC_TRANSLATION, null));

        // The keyboard shows a Done action; the raw input type sets plain-text keyboard input
        // without changing how the field transforms its displayed text.
        edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        send.setOnClickListener(v -> {
            // An empty field sends nothing, but whitespace-only text is not equal to "" and is
            // still sent.
            if (!edit.getText().toString().equals("")) {
                sendMyVariant();
            }
        });

        contentView.findViewById(R.id.imageViewClose).setOnClickListener(v -> dismiss());

        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onDetach() {
        // Unsubscribing stops onNext from running after the listener is cleared, where
        // showThanksDialog would otherwise be called on null.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        listener = null;
        super.onDetach();
    }

    public interface Listener {

        void showThanksDialog();
    }

    private void sendMyVariant() {
        // The only path that sends non-null text, with mode MY_VARIANT.
        abuseReport(MY_VARIANT, edit.getText().toString());
    }

    private void hideButtons() {
        incorrectTranslation.setVisibility(View.GONE);
        incorrectPronunciation.setVisibility(View.GONE);
        myVariant.setVisibility(View.GONE);
    }

    private void showMyVariant() {
        edit.setVisibility(View.VISIBLE);
        send.setVisibility(View.VISIBLE);
    }

    private void myVariant() {
        hideButtons();
        showMyVariant();
    }

    private void abuseReport(int mode,
                             @Nullable String myVersion) {
        // Settings are read fresh for each report and supply the user, UI language and dictionary
        // ids.
        SharedPreferencesSettings settings = new SharedPreferencesSettings(LingoApp.getContext());
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // that the listener and dismiss run on the UI thread.
        subscription = REST.getInstance().abuse
                .postAbuse(
                        settings.getUserId(),
                        settings.getUILanguageId(),
                        settings.getDictionaryId(),
                        1,
                        playlistId,
                        type,
                        mode,
                        myVersion)
                .subscribeOn(Schedulers.io()) // IO is threads pool scheduler
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Response>("AbuseReport") {
                    @Override
                    public void onNext(Response response) {
                        // On success the host is asked to show thanks, then this dialog closes;
                        // the response content is not inspected.
                        listener.showThanksDialog();
                        dismiss();
                    }
                });
    }
}
