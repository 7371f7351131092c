/*
 * Shows one phrase slide and sets up the exercise that its scenario calls for, while the hosting
 * Listener owns the answer buttons, keyboard and navigation. Dagger fills the presenter,
 * punctuation list and two adapters in inject(). onViewCreated binds the views, attaches the
 * presenter and adapters and reads the game flag, so show() may only be called once the view
 * exists. show() strips punctuation from the slide, fills the texts and rewires the audio buttons,
 * then picks visibilities and a Listener call for each scenario. onCorrect and onWrong are
 * forwarded to the Listener, and onDestroyView detaches what onViewCreated attached.
 */
package ru.fenranor.lingo.content_phrases;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.content_phrases.injection.ContentPhrasesModule;
import ru.fenranor.lingo.content_phrases.injection.DaggerContentPhrasesComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;

public class ContentPhrasesFragment extends BaseFragment<ContentPhrasesFragment.Listener> implements ContentPhrasesAdapter.Listener, TTSPresenter.View {
    /**
     * Class.toString() prefixes the name with "class ", so the tag is that whole string.
     */
    public static final String TAG = ContentPhrasesFragment.class.toString();
    /**
     * Bundle key for the game flag; newInstance writes it and onViewCreated reads it.
     */
    private static final String GAME_KEY = "GAME_KEY";

    @Inject
    TTSPresenter presenter;
    @Inject
    List<String> punctuation;
    @Inject
    @Named("simple_adapter")
    ContentPhrasesAdapter simpleAdapter;
    @Inject
    @Named("reverse_adapter")
    ContentPhrasesAdapter reverseAdapter;

    /**
     * True in game mode, where show() hides the previous and next arrows.
     */
    private boolean game;
    private ImageView ivArrowLeft;
    private ImageView ivArrowRight;
    private TextView textViewTranslation;
    private TextView textViewWord;
    private ImageView ivEye;
    private ImageView ivEar;
    private ImageView ivSound;

    /**
     * The flag travels in the arguments Bundle rather than a constructor, so Android keeps it when
     * it recreates the fragment.
     */
    public static ContentPhrasesFragment newInstance(boolean game) {
        Bundle args = new Bundle();
        args.putBoolean(GAME_KEY, game);
        ContentPhrasesFragment fragment = new ContentPhrasesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        // Builds a component from the app component and a ContentPhrasesModule bound to the
        // current context, then fills the @Inject fields that onViewCreated needs to be non-null.
        DaggerContentPhrasesComponent.builder()
                .appComponent(appComponent)
                .contentPhrasesModule(new ContentPhrasesModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_phrases;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached here and detached in onDestroyView, so the presenter is tied to this fragment
        // only while its views exist.
        presenter.attach(this);
        // getArguments() is null unless arguments were set, as newInstance does, so a fragment
        // created any other way fails here.
        game = getArguments().getBoolean(GAME_KEY);

        ivArrowRight = view.findViewById(R.id.ivArrowRight);
        ivArrowLeft = view.findViewById(R.id.ivArrowLeft);
        textViewTranslation = view.findViewById(R.id.textViewTranslation);
        textViewWord = view.findViewById(R.id.textViewWord);
        ivEye = view.findViewById(R.id.ivEye);
        ivEar = view.findViewById(R.id.ivEar);
        ivSound = view.findViewById(R.id.ivSound);

        // Tapping the eye swaps it for the translation line; show() decides whether the eye is
        // offered at all.
        ivEye.setOnClickListener(v -> {
            ivEye.setVisibility(View.GONE);
            textViewTranslation.setVisibility(View.VISIBLE);
        });

        // Both adapters receive this fragment as their ContentPhrasesAdapter.Listener.
        simpleAdapter.attach(this);
        reverseAdapter.attach(this);

        ivArrowLeft.setOnClickListener(v -> getListener().onPrev());
        ivArrowRight.setOnClickListener(v -> getListener().onNext());
    }

    @Override
    public void onDestroyView() {
        // Undoes each attach made in onViewCreated, so every view lifetime has one matching attach
        // and detach.
        presenter.detach(this);
        simpleAdapter.detach();
        reverseAdapter.detach();
        super.onDestroyView();
    }

    public void show(DBIO.SlideData slideData) {
        // The returned slide supplies the audio, the keyboard target and most adapter data, while
        // the on-screen texts mostly come from the unmodified slideData.
        DBIO.SlideData slideDataWithoutDelims = UtilsKt.removePunctuationEtc(slideData, punctuation);

        // Default texts: the word line gets dict_name and the translation line gets ui_name;
        // several scenarios below overwrite them.
        textViewWord.setText(slideData.dict_name);
        textViewTranslation.setText(slideData.ui_name);

        // Listeners are replaced on every show so they capture the current slide; the ear and
        // sound buttons play the same phrase and differ only in which scenarios show them.
        ivEar.setOnClickListener(v -> {
            presenter.play(slideDataWithoutDelims.slide, slideData.playlist.dict_language.getCode(), LearnContent.PHRASES);
        });
        ivSound.setOnClickListener(v -> {
            presenter.play(slideDataWithoutDelims.slide, slideData.playlist.dict_language.getCode(), LearnContent.PHRASES);
        });

        // INVISIBLE keeps the arrows' layout space in game mode, so the views around them do not
        // shift.
        ivArrowRight.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        ivArrowLeft.setVisibility(game ? View.INVISIBLE : View.VISIBLE);

        // Every branch sets all five views' visibility explicitly so nothing carries over from the
        // previous slide; there is no default branch, so any other scenario keeps the previous
        // visibilities.
        switch (slideDataWithoutDelims.scenario) {
            case FLASHCARDS:  // слово, перевод
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                getListener().showNextBtn();
                break;
            case CLOSED_FLASHCARDS:  // слово, вспомнил/забыл
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                getListener().showKnowRepeatContainer();
                break;
            case TRUE_FALSE:  // слово, верно/неверно
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The word line is overwritten with dict_name of the slide the helper returns,
                // while the translation keeps this slide's ui_name; the helper also receives the
                // listener.
                DBIO.SlideData randomSlideData = UtilsKt.getRandomSlideAndSetButtons(slideData, getListener());
                textViewWord.setText(randomSlideData.dict_name);

                getListener().showTrueFalseContainer();
                break;
            // Only the word is visible, and the choices come from simpleAdapter, which the host
            // installs through setAdapter.
            case SELECT_CARD_4_OTHER_LANG:  // выбрать из нескольких ответ
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                break;
            // Reversed direction: the word line shows ui_name, the hidden translation holds the
            // stripped dict_name, and reverseAdapter receives the stripped slide.
            case SELECT_TRANSLATION_YOU_LANG:  // выбрать из нескольких перевод
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                textViewWord.setText(slideData.ui_name);
                textViewTranslation.setText(slideDataWithoutDelims.dict_name);

                reverseAdapter.setData(slideDataWithoutDelims);
                getListener().setAdapter(reverseAdapter);
                break;
            // Shows ui_name as the prompt and asks the host for a keyboard whose target is the
            // stripped dict_name.
            case WRITING:  //  набрать слово с клавиатуры из показываемых букв
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                textViewWord.setText(slideData.ui_name);
                getListener().showPhraseKeyboard(slideDataWithoutDelims.dict_name);
                break;
            // Both text lines start hidden and only the sound button shows. The translation line
            // is filled with dict_name so the eye reveals the spoken phrase, and playback starts
            // at once.
            case LISTENING_CHOOSE:  //  выбор из нескольких на слух
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                textViewTranslation.setText(slideData.dict_name);

                simpleAdapter.setData(slideDataWithoutDelims);
                getListener().setAdapter(simpleAdapter);

                presenter.play(slideDataWithoutDelims.slide, slideData.playlist.dict_language.getCode(), LearnContent.PHRASES);
                break;
            // Uses the same hidden-text setup as LISTENING_CHOOSE, but the answer is typed. The
            // translation line keeps ui_name from above, so the eye reveals that.
            case LISTENING_WRITE_THE_WORD:  // набрать на слух написанное на клавиатуре с буквами, из которых нужно составить слово
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                getListener().showPhraseKeyboard(slideDataWithoutDelims.dict_name);

                presenter.play(slideDataWithoutDelims.slide, slideData.playlist.dict_language.getCode(), LearnContent.PHRASES);
                break;
        }

        // Runs after the switch so it can override the ear visibility each branch chose. When
        // Hardcode.isNoSoundByDictLang() is true the ear is hidden, but ivSound and the automatic
        // playback in the listening scenarios are left as they were.
        ivEar.setVisibility(Hardcode.isNoSoundByDictLang() ? View.GONE : ivEar.getVisibility());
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
     * These error callbacks do nothing, so such errors leave the screen unchanged.
     */
    @Override
    public void onNetworkIOError(int code) {

    }

    @Override
    public void onNetworkServerError(int code, @Nullable String content) {

    }

    @Override
    public void onUnknownError(int code) {

    }

    @Override
    public boolean contextListener() {
        return false;
    }

    /**
     * Callbacks the host implements: the branches in show() call the show and setAdapter methods,
     * the arrows call onNext and onPrev, and answers reach the host through BaseAnswerListener.
     */
    public interface Listener extends BaseAnswerListener {
        void showNextBtn();

        void showTrueFalseContainer();

        void showKnowRepeatContainer();

        void showPhraseKeyboard(String phraseToGuess);

        void setAdapter(ContentPhrasesAdapter adapter);

        void onNext();

        void onPrev();
    }
}
