/*
 * Shows one lesson card and adapts its widgets to the slide's scenario: flashcards, closed
 * flashcards, true/false, picking one of four cards in the other language, writing, and
 * listening-then-writing. Dagger fills the adapter and text-to-speech presenter. onViewCreated
 * binds the views and attaches both of them, and onDestroyView detaches them. For each slide the
 * host calls show(); it resets shared state, sets visibility and click handlers per scenario,
 * loads the image with Picasso, and asks the host Listener to show the matching answer controls.
 * After layout, show() also offsets the word and a spacer by the heights of the control bars.
 */
package ru.fenranor.lingo.content_cards;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;
import ru.fenranor.lingo.content_cards.injection.ContentCardsModule;
import ru.fenranor.lingo.content_cards.injection.DaggerContentCardsComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

public class ContentCardsFragment extends BaseFragment<ContentCardsFragment.Listener> implements ContentCardsAdapter.Listener, TTSPresenter.View {
    /**
     * Bundle key written by newInstance and read back in onViewCreated.
     */
    private static final String GAME_KEY = "GAME_KEY";

    @Inject
    ContentCardsAdapter adapter;
    private ImageView ivArrowLeft, ivArrowRight;
    private ImageView ivSlide, ivEye, ivEye2, ivSound;
    private FrameLayout frameEye, frameCenter, frameEar, frameEarSmall;
    private GridView gridView;
    private TextView tvWord, tvWord2, tvWord3, tvTranscription;
    private ImageView imQuestion;
    @Inject
    TTSPresenter presenter;
    /**
     * When true the prev/next arrows are made INVISIBLE, so they keep their layout space but
     * cannot be tapped.
     */
    private boolean game;
    /**
     * Class.toString() adds a prefix, so the tag reads "class
     * ru.fenranor.lingo.content_cards.ContentCardsFragment".
     */
    public static final String TAG = ContentCardsFragment.class.toString();

    /**
     * The only shown way to set GAME_KEY; a fragment built without it has null arguments, and
     * onViewCreated would fail reading them.
     */
    public static ContentCardsFragment newInstance(boolean game) {
        Bundle args = new Bundle();
        args.putBoolean(GAME_KEY, game);

        ContentCardsFragment fragment = new ContentCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding the current context,
        // then fills the @Inject fields; adapter and presenter stay null until this runs.
        DaggerContentCardsComponent.builder()
                .appComponent(appComponent)
                .contentCardsModule(new ContentCardsModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached before any show() call, since show() may call presenter.play
        // right away in the listening scenario.
        presenter.attach(this);

        game = getArguments().getBoolean(GAME_KEY);

        ivArrowRight = view.findViewById(R.id.ivArrowRight);
        ivArrowLeft = view.findViewById(R.id.ivArrowLeft);
        ivSlide = view.findViewById(R.id.ivSlide);
        ivSound = view.findViewById(R.id.ivSound);
        ivEye = view.findViewById(R.id.ivEye);
        ivEye2 = view.findViewById(R.id.ivEye2);
        frameCenter = view.findViewById(R.id.frameCenter);
        frameEar = view.findViewById(R.id.frameEar);
        frameEarSmall = view.findViewById(R.id.cards_ear_small_container);
        frameEye = view.findViewById(R.id.frameEye);
        gridView = view.findViewById(R.id.gridView);
        tvWord = view.findViewById(R.id.tvWord);
        tvWord2 = view.findViewById(R.id.tvWord2);
        tvWord3 = view.findViewById(R.id.tvWord3);
        tvTranscription = view.findViewById(R.id.tvTranscription);
        imQuestion = view.findViewById(R.id.imQuestion);

        // The grid is bound once here; show() only swaps the adapter's data for the four-card
        // scenario.
        gridView.setAdapter(adapter);
        adapter.attach(this);

        ivArrowLeft.setOnClickListener(view1 -> getListener().onPrev());
        ivArrowRight.setOnClickListener(view12 -> getListener().onNext());

    }

    @Override
    public void onDestroyView() {
        // Detaches in the reverse order of attaching in onViewCreated, before super tears the view
        // down.
        adapter.detach();
        presenter.detach(this);
        super.onDestroyView();
    }

    /**
     * data.scenario picks the layout; the separate scenarios argument is only checked for TEST,
     * which hides the transcription in the flashcard and true/false cases.
     */
    public void show(DBIO.SlideData data, Scenarios scenarios) {
        // Hidden first because only the FLASHCARDS and CLOSED_FLASHCARDS cases show the question
        // icon again.
        imQuestion.setVisibility(View.GONE);

        ivSound.setVisibility(data.scenario.equals(Scenarios.LISTENING_WRITE_THE_WORD) ? View.VISIBLE : View.GONE);
        ivEye.setVisibility(View.GONE);
        ivEye2.setVisibility(data.scenario.equals(Scenarios.LISTENING_WRITE_THE_WORD) ? View.VISIBLE : View.GONE);
        gridView.setVisibility(data.scenario.equals(Scenarios.SELECT_CARD_4_OTHER_LANG) ? View.VISIBLE : View.GONE);
        ivSlide.setVisibility(data.scenario.equals(Scenarios.SELECT_CARD_4_OTHER_LANG) ? View.GONE : View.VISIBLE);

        // These handlers are replaced on every show() and capture the current data, so a tap
        // always plays the slide now on screen in the dictionary language's code.
        frameEar.setOnClickListener(view1 -> {
            presenter.play(data.slide, data.playlist.dict_language.getCode(), LearnContent.CARDS);
        });

        frameEarSmall.setOnClickListener(view1 -> {
            presenter.play(data.slide, data.playlist.dict_language.getCode(), LearnContent.CARDS);
        });

        ivSound.setOnClickListener(view1 -> {
            presenter.play(data.slide, data.playlist.dict_language.getCode(), LearnContent.CARDS);
        });

        // The listening answer is revealed in place: the eye turns INVISIBLE, keeping its space,
        // and tvWord3, which holds ui_name and is hidden just below, appears.
        ivEye2.setOnClickListener(view1 -> {
            ivEye2.setVisibility(View.INVISIBLE);
            tvWord3.setVisibility(View.VISIBLE);
        });

        tvWord3.setVisibility(View.GONE);

        imQuestion.setOnClickListener(view1 -> {
            // If gamePremiumCheck returns true, the premium subscriptions screen opens. Otherwise
            // the word toggles: text equal to dict_name becomes ui_name, and any other text,
            // including ui_name, becomes dict_name.
            if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) {
                startActivity(new Intent(getContext(), PremiumSubscriptionsActivity.class));
                //readout to pro
            } else {
                if (tvWord.getText().equals(data.dict_name)) {
                    tvWord.setText(data.ui_name);
                } else {
                    tvWord.setText(data.dict_name);
                }
            }
        });

        ivArrowRight.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        ivArrowLeft.setVisibility(game ? View.INVISIBLE : View.VISIBLE);

        // Cancels a load still pending from the previous slide and clears its picture, so an old
        // image cannot land on this card or stay when the new slide has none.
        Picasso.with(getContext()).cancelRequest(ivSlide);
        ivSlide.setImageDrawable(null);
        // Only CLOSED_FLASHCARDS sets a word click handler, so it is cleared here to keep it from
        // carrying over to other scenarios.
        tvWord.setOnClickListener(null);

        switch (data.scenario) {
            case FLASHCARDS:
                //показываем вопрос - картинку и слово с транскрипцией
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.GONE);

                if (scenarios == Scenarios.TEST) {
                    tvTranscription.setVisibility(View.GONE);
                } else {
                    tvTranscription.setVisibility(View.VISIBLE);
                }

                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEarSmall.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);
                imQuestion.setVisibility(View.VISIBLE);

                // Flashcards ask the host only for the next button; closed flashcards and
                // true/false ask for their own answer containers instead.
                getListener().showNextBtn();

                tvWord.setText(data.dict_name);
                tvTranscription.setText(data.transcription);

                frameCenter.setBackgroundResource(R.drawable.content_cards_slide_bg);

                // An image loads only for a non-empty name and is cropped to 400x400. Otherwise
                // ivSlide stays empty.
                if (data.image != null && !data.image.equals("")) {
                    Picasso.with(getContext()).load(Consts.Secure.TYPE.getUri(data.image)).
                            resize(400, 400).centerCrop().into(ivSlide);
                }
                break;
            case CLOSED_FLASHCARDS:
                // Word and transcription are INVISIBLE rather than GONE, so the card keeps its
                // size while the answer is covered.
                tvWord.setVisibility(View.INVISIBLE);
                tvWord2.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.INVISIBLE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEarSmall.setVisibility(View.GONE);
                frameEye.setVisibility(View.VISIBLE);
                imQuestion.setVisibility(View.VISIBLE);
                tvWord.setText(data.dict_name);
                tvTranscription.setText(data.transcription);

                frameCenter.setBackgroundResource(R.drawable.content_cards_slide_bg);

                if (data.image != null && !data.image.equals("")) {
                    Picasso.with(getContext()).load(Consts.Secure.TYPE.getUri(data.image))
                            .resize(400, 400).centerCrop().into(ivSlide);
                }

                // Tapping the eye or the word flips all three views: with the eye shown and the
                // text hidden, a tap hides the eye and reveals word and transcription, and a
                // second tap on the word covers them again.
                frameEye.setOnClickListener(view1 -> {
                    frameEye.setVisibility(frameEye.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    tvWord.setVisibility(tvWord.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                    tvTranscription.setVisibility(tvTranscription.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                });

                tvWord.setOnClickListener(view1 -> {
                    frameEye.setVisibility(frameEye.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    tvWord.setVisibility(tvWord.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                    tvTranscription.setVisibility(tvTranscription.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                });

                getListener().showKnowRepeatContainer();

                break;
            case TRUE_FALSE:
                //показываем сперва случайное слово - определяем является ли оно парой
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.GONE);

                if (scenarios == Scenarios.TEST) {
                    tvTranscription.setVisibility(View.GONE);
                } else {
                    tvTranscription.setVisibility(View.VISIBLE);
                }

                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEarSmall.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);

                // The text shown comes from the slide this call returns, and the call also
                // receives the listener, while the picture below is always taken from data.
                DBIO.SlideData data2 = UtilsKt.getRandomSlideAndSetButtons(data, getListener());

                tvWord.setText(data2.dict_name);
                tvTranscription.setText(data2.transcription);

                frameCenter.setBackgroundResource(R.drawable.content_cards_slide_bg);

                if (data.image != null && !data.image.equals("")) {
                    Picasso.with(getContext()).load(Consts.Secure.TYPE.getUri(data.image))
                            .resize(400, 400).centerCrop().into(ivSlide);
                }

                getListener().showTrueFalseContainer();
                break;
            case SELECT_CARD_4_OTHER_LANG:
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.INVISIBLE);
                tvTranscription.setVisibility(View.INVISIBLE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.GONE);
                frameEarSmall.setVisibility(View.VISIBLE);
                frameEye.setVisibility(View.GONE);
                tvWord.setText(data.dict_name);

                // A background resource of 0 removes the card background, because this scenario
                // shows the answer grid instead of the picture.
                frameCenter.setBackgroundResource(0);

                // The adapter reports the chosen card through the onCorrect/onWrong callbacks
                // below, which pass the result on to the host.
                adapter.setData(data);
                break;
            case WRITING:
                // The word is set to ui_name but kept GONE; the host keyboard receives dict_name.
                tvWord.setVisibility(View.GONE);
                tvWord2.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.GONE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEarSmall.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);
                tvWord.setText(data.ui_name);

                frameCenter.setBackgroundResource(R.drawable.content_cards_slide_bg);
                if (data.image != null && !data.image.equals("")) {
                    Picasso.with(getContext()).load(Consts.Secure.TYPE.getUri(data.image)).
                            resize(400, 400).centerCrop().into(ivSlide);
                }

                getListener().showKeyboard(data.dict_name);
                break;
            case LISTENING_WRITE_THE_WORD:
                tvWord.setVisibility(View.GONE);
                tvWord2.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.GONE);
                // The whole centre card is INVISIBLE here; the word is only heard, played
                // immediately below, and later revealed through ivEye2 and tvWord3.
                frameCenter.setVisibility(View.INVISIBLE);
                frameEar.setVisibility(View.GONE);
                frameEarSmall.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);

                getListener().showKeyboard(data.dict_name);
                tvWord2.setText(data.ui_name);
                tvWord3.setText(data.ui_name);
                presenter.play(data.slide, data.playlist.dict_language.getCode(), LearnContent.CARDS);
                break;
        }

        // When Hardcode.isNoSoundByDictLang() is true, both ear frames are hidden whatever the
        // scenario chose; otherwise the visibility set above is kept.
        frameEar.setVisibility((Hardcode.isNoSoundByDictLang() ?
                View.GONE : frameEar.getVisibility()));

        frameEarSmall.setVisibility((Hardcode.isNoSoundByDictLang() ?
                View.GONE : frameEarSmall.getVisibility()));

        // show() can be called before the view exists or after it is destroyed; in that case the
        // margin adjustment is skipped.
        final View view = getView();
        if (null == view)
            return;

        // once laid out, offset the word and the spacer by the heights of the control bars
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that run before tvWord is measured are skipped. The listener
                // removes itself on the first pass where tvWord has a height or is GONE, so each
                // show() sets the margins at most once.
                if (tvWord.getVisibility() == View.GONE) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (tvWord.getHeight() == 0) return;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Margins come from the measured bar heights; for example, a bottom bar 120 px
                // high gives tvWord a bottom margin of 120, and a top bar 96 px high gives the
                // spacer a top margin of 96.
                View dumb = view.findViewById(R.id.content_cards_words_dumb);
                ConstraintLayout.LayoutParams dumbLp = (ConstraintLayout.LayoutParams) dumb.getLayoutParams();
                ConstraintLayout.LayoutParams wordLp = (ConstraintLayout.LayoutParams) tvWord.getLayoutParams();
                int bottom = view.findViewById(R.id.content_cards_main_controls_bot).getHeight();
                int top = view.findViewById(R.id.content_cards_main_controls_top).getHeight();
                wordLp.bottomMargin = bottom;
                dumbLp.topMargin = top;
                // The params are set again so the changed margins cause a new layout pass.
                dumb.setLayoutParams(dumbLp);
                tvWord.setLayoutParams(wordLp);

            }
        });
    }

    /**
     * Callbacks into the hosting screen, which owns the navigation, answer buttons and keyboard
     * that this fragment asks to show.
     */
    public interface Listener extends BaseAnswerListener {
        void showNextBtn();

        void onNext();

        void onPrev();

        void showKnowRepeatContainer();

        void showTrueFalseContainer();

        /**
         * Receives the word the user is expected to type; both writing scenarios pass dict_name.
         */
        void showKeyboard(String word);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_cards;
    }


    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onCorrect() {
        // Answers reported to this fragment are passed straight on to the host listener.
        getListener().onCorrect();
    }

    @Override
    public void onWrong() {
        getListener().onWrong();
    }

    /**
     * Network and unknown errors reported to this view are ignored; it shows nothing for them.
     */
    @Override
    public void onNetworkIOError(int statusCodeForDebug) {

    }

    @Override
    public void onNetworkServerError(int i, @Nullable String s) {

    }

    @Override
    public void onUnknownError(int i) {

    }

    @Override
    public boolean contextListener() {
        return false;
    }

}
