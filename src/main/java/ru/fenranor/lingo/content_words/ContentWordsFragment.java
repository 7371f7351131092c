/*
 * Shows one word slide of a lesson and reshapes the same layout for each exercise scenario,
 * handing answers and navigation to a host Listener. Dagger injects a text-to-speech presenter and
 * two ContentWordsAdapter instances named "simple_adapter" and "reverse_adapter". onViewCreated
 * looks up the views and attaches all three, and onDestroyView detaches them, so show() works only
 * between those two calls. show() fills the word and translation texts and binds the ear and sound
 * icons to playback. Then, per scenario, it sets visibility and either fills an adapter or asks
 * the host for a keyboard, next button or answer buttons. Correct and wrong answers reported by
 * the adapters are passed on to the host.
 */
package ru.fenranor.lingo.content_words;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;
import ru.fenranor.lingo.content_words.injection.ContentWordsModule;
import ru.fenranor.lingo.content_words.injection.DaggerContentWordsComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;

public class ContentWordsFragment extends BaseFragment<ContentWordsFragment.Listener> implements ContentWordsAdapter.Listener, TTSPresenter.View {

    /**
     * Argument key under which newInstance stores the game flag and onViewCreated reads it back.
     */
    private static final String GAME_KEY = "GAME_KEY";

    public static final String TAG = ContentWordsFragment.class.toString();

    private ImageView ivEye, ivEar, ivSound, ivArrowRight, ivArrowLeft;
    private TextView textViewTranslation, textViewWord;
    /**
     * Read once per view creation; when true, every show() hides the previous and next arrows.
     */
    private boolean game;

    @Inject TTSPresenter presenter;
    @Inject @Named("simple_adapter") ContentWordsAdapter simpleAdapter;
    @Inject @Named("reverse_adapter") ContentWordsAdapter reverseAdapter;

    /**
     * Passing the flag through arguments rather than a field lets it come back when Android
     * recreates the fragment, because arguments are restored with it.
     */
    public static ContentWordsFragment newInstance(boolean game) {
        Bundle args = new Bundle();
        args.putBoolean(GAME_KEY, game);
        ContentWordsFragment fragment = new ContentWordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_words;
    }

    /**
     * Builds a component from the app component plus a module given the current context. The
     * presenter and both adapters are used from onViewCreated onward, so injection has to have
     * happened by then.
     */
    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerContentWordsComponent.builder()
                .appComponent(appComponent)
                .contentWordsModule(new ContentWordsModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attach(this);

        // The flag is read after the presenter is attached but before show() can run, because
        // show() depends on it to set arrow visibility.
        game = getArguments().getBoolean(GAME_KEY);

        ivArrowRight = (ImageView) view.findViewById(R.id.ivArrowRight);
        ivArrowLeft = (ImageView) view.findViewById(R.id.ivArrowLeft);

        textViewTranslation =  (TextView)view.findViewById(R.id.textViewTranslation);
        textViewWord =  (TextView)view.findViewById(R.id.textViewWord);

        ivEye = (ImageView) view.findViewById(R.id.ivEye);
        ivEar = (ImageView) view.findViewById(R.id.ivEar);
        ivSound = (ImageView) view.findViewById(R.id.ivSound);

        // Tapping the eye reveals the translation and hides the eye itself. show() resets both for
        // every scenario, so a reveal lasts only until the next slide.
        ivEye.setOnClickListener(v -> {
            ivEye.setVisibility(View.GONE);
            textViewTranslation.setVisibility(View.VISIBLE);
        });

        // Both adapters report answers back here through onCorrect and onWrong, which pass them on
        // to the host.
        simpleAdapter.attach(this);
        reverseAdapter.attach(this);

        // Navigation is delegated to the host; in game mode these arrows are invisible, so these
        // listeners cannot be tapped.
        ivArrowLeft.setOnClickListener(v -> getListener().onPrev());
        ivArrowRight.setOnClickListener(v -> getListener().onNext());

    }

    @Override
    public void onDestroyView() {
        presenter.detach(this);
        simpleAdapter.detach();
        reverseAdapter.detach();
        super.onDestroyView();
    }

    /**
     * Implemented by the host. Besides the answer callbacks inherited from BaseAnswerListener, it
     * lets this fragment choose which answer controls the host shows and move between slides.
     */
    public interface Listener extends BaseAnswerListener {
        void showTrueFalseContainer();
        void showKnowRepeatContainer();
        void setAdapter(ContentWordsAdapter adapter);
        void showKeyboard(String correct);
        void showNextBtn();
        void onPrev();
        void onNext();
    }

    /**
     * Uses the view fields, so it must be called after onViewCreated. The ear and sound listeners
     * are rebound on every call, so they always play the latest slide in its playlist's dictionary
     * language.
     */
    public void show(DBIO.SlideData slideData) {

        textViewWord.setText(slideData.dict_name);
        textViewTranslation.setText(slideData.ui_name);

        ivEar.setOnClickListener(v ->
                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS));
        ivSound.setOnClickListener(v ->
                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS));

        // INVISIBLE rather than GONE keeps the arrows' space in the layout, so the word area does
        // not shift between game and non-game mode.
        ivArrowRight.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        ivArrowLeft.setVisibility(game ? View.INVISIBLE : View.VISIBLE);

        // There is no default branch. A scenario not listed here keeps the visibility left by the
        // previous slide; only the arrows and the ear rule below are applied.
        switch (slideData.scenario) {

            case FLASHCARDS:

                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                getListener().showNextBtn();
                break;

            case CLOSED_FLASHCARDS:

                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                getListener().showKnowRepeatContainer();
                break;

            case WRITING:

                // GONE removes the translation from the layout entirely, unlike CLOSED_FLASHCARDS,
                // which keeps its space for the eye reveal.
                textViewTranslation.setVisibility(View.GONE);

                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // Roles are swapped: the prompt shows ui_name, and the keyboard expects dict_name
                // as the correct answer.
                textViewWord.setText(slideData.ui_name);
                getListener().showKeyboard(slideData.dict_name);

                break;

            case TRUE_FALSE:

                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The helper receives the listener so it can set up the answer buttons. Its
                // result, not the incoming slide, feeds simpleAdapter and the shown translation,
                // while the word text stays as set from slideData at the start of show().
                DBIO.SlideData newSlideData = UtilsKt.getRandomSlideAndSetButtons(slideData, getListener());
                simpleAdapter.setData(newSlideData);
                textViewTranslation.setText(newSlideData.ui_name);
                getListener().showTrueFalseContainer();

                break;

            case SELECT_CARD_4_OTHER_LANG:

                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                break;

            case SELECT_TRANSLATION_YOU_LANG:

                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // Reverse direction: the prompt shows ui_name, and reverseAdapter supplies the
                // choices instead of simpleAdapter.
                textViewWord.setText(slideData.ui_name);
                reverseAdapter.setData(slideData);
                getListener().setAdapter(reverseAdapter);
                break;

            case LISTENING_CHOOSE:

                // Both texts are hidden but still take space. The eye reveals only the translation
                // view, which is set to dict_name here, so the reveal shows the spoken word.
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                textViewWord.setText(slideData.dict_name);
                textViewTranslation.setText(slideData.dict_name);

                // Playback starts as soon as the slide is shown, and the sound icon replays it.
                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS);
                break;

            case LISTENING_WRITE_THE_WORD:

                // Unlike LISTENING_CHOOSE, the texts are not overwritten, so revealing the
                // translation shows the ui_name set at the start of show(). The typed answer is
                // checked against dict_name.
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                getListener().showKeyboard(slideData.dict_name);
                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS);
                break;
        }

        // Runs after the switch, so it overrides the ear in every branch. ivSound is untouched, so
        // the listening modes keep their play button.
        if (Hardcode.isNoSoundByDictLang()) {
            ivEar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCorrect() {
        getListener().onCorrect();
    }

    @Override
    public void onWrong() {
        getListener().onWrong();
    }

    /**
     * Fixed at false for this fragment.
     */
    @Override
    public boolean contextListener() {
        return false;
    }

    /**
     * Network and unknown errors reported through the presenter's view interface are ignored, with
     * no visible reaction.
     */
    @Override
    public void onNetworkIOError(int code) {}

    @Override
    public void onNetworkServerError(int code, @Nullable String errorText) {}

    @Override
    public void onUnknownError(int code) {}
}
