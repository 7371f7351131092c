/*
 * Runs a lesson as a list of slides: setData builds that list for the chosen scenario (test,
 * brainstorm, or plain and memorize), then onNext, onPrev and goTo move a position index through
 * it, and showUI swaps in the child fragment that matches each slide's content type. The five
 * child fragments are added hidden once in onCreate and found again by tag after a restore. Answer
 * buttons and the list are hidden on every slide and shown again by the children through the
 * Listener methods. Results go out through an optional Callback. setData must run after
 * onViewCreated and before any navigation, since data and the views start out null.
 */
package ru.fenranor.lingo.lesson_content;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.DBIO.PlaylistData;
import ru.fenranor.lingo.app.api.DBIO.SlideData;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.content_words.ContentWordsFragment;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.keyboard.KeyboardFragment;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment;
import ru.fenranor.lingo.lesson_content.injection.DaggerLessonContentComponent;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

public class LessonContentFragment extends BaseFragment<BaseFragment.Listener> implements ContentCardsFragment.Listener, ContentWordsFragment.Listener, ContentPhrasesFragment.Listener, KeyboardFragment.Listener, KeyboardPhraseFragment.Listener {
    public final static String TAG = "LessonContentFragment";
    private final static String GAME_KEY = "GAME_KEY";
    /**
     * Upper bound on the test list; for example, 20 source slides under 3 test scenarios give 60
     * clones, which are cut to the first 50 after shuffling.
     */
    public final static int SLIDES_IN_TEST = 50;

    private View trueFalseContainer;
    private View knowRepeatContainer;
    private View nextContainer;
    private ListView listView;

    private Callback callback;

    private DBIO.PlaylistData data;
    /**
     * Index into data.slides; setData sets it to -1 and then calls onNext, so the lesson starts at
     * 0.
     */
    private int position = 0;

    /**
     * Passed to the content fragments, and in setData it enables hiding help buttons by user
     * level.
     */
    private boolean game;

    /**
     * Set only for MEMORIZE. A wrong answer then switches the slide to FLASHCARDS, and oldScenario
     * holds the scenario to restore on the next onNext.
     */
    private boolean showFlashCardOnError = false;

    private Scenarios oldScenario = null;
    private Scenarios initialScenario = null;

    /**
     * time is the timestamp of the last accepted answer, and ttl is the minimum gap between
     * answers. With time 100 and ttl 1, a tap at 100 is ignored and a tap at 101 is accepted.
     */
    private int time = 0;
    private int ttl = 1;

    private TextView tvTrue;
    private TextView tvFalse;

    /**
     * The flag travels in the arguments Bundle so it survives recreation; onCreate reads it back,
     * so instances must come from this method.
     */
    public static LessonContentFragment newInstance(boolean game) {
        Bundle args = new Bundle();
        args.putBoolean(GAME_KEY, game);

        LessonContentFragment fragment = new LessonContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ContentCardsFragment cardsFragment;
    private ContentWordsFragment wordsFragment;
    private ContentPhrasesFragment phrasesFragment;
    private KeyboardFragment keyboardFragment;
    private KeyboardPhraseFragment phraseKeyboardFragment;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_lesson_content;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
      DaggerLessonContentComponent
          .builder()
          .appComponent(appComponent)
          .build()
          .inject(this);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        game = getArguments().getBoolean(GAME_KEY);


        // On first creation all children are added and hidden in a single transaction, committed
        // immediately so they are attached before setData can call showUI. The tags used here are
        // the ones the restore branch looks up.
        if (savedInstanceState == null) {
            cardsFragment = ContentCardsFragment.newInstance(game);
            wordsFragment = ContentWordsFragment.newInstance(game);
            phrasesFragment = ContentPhrasesFragment.newInstance(game);

            keyboardFragment = KeyboardFragment.newInstance();
            phraseKeyboardFragment = KeyboardPhraseFragment.newInstance();

            getChildFragmentManager().beginTransaction()
                    .add(R.id.lesson_content_container, cardsFragment, ContentCardsFragment.TAG)
                    .add(R.id.lesson_content_container, wordsFragment, ContentWordsFragment.TAG)
                    .add(R.id.lesson_content_container, phrasesFragment, ContentPhrasesFragment.TAG)
                    .add(R.id.lesson_content_keyboard_container, keyboardFragment, "KeyboardFragment")
                    .add(R.id.lesson_content_keyboard_phrase_container, phraseKeyboardFragment, "KeyboardPhraseFragment")
                    .hide(cardsFragment)
                    .hide(wordsFragment)
                    .hide(phrasesFragment)
                    .hide(keyboardFragment)
                    .hide(phraseKeyboardFragment)
                    .commitNowAllowingStateLoss();
        } else {
            // After recreation the fragment manager restores the children itself, so only the
            // references are fetched again, by the same tags used when adding.
            cardsFragment = (ContentCardsFragment) getChildFragmentManager().findFragmentByTag(ContentCardsFragment.TAG);
            wordsFragment = (ContentWordsFragment) getChildFragmentManager().findFragmentByTag(ContentWordsFragment.TAG);
            phrasesFragment = (ContentPhrasesFragment) getChildFragmentManager().findFragmentByTag(ContentPhrasesFragment.TAG);

            keyboardFragment = (KeyboardFragment) getChildFragmentManager().findFragmentByTag("KeyboardFragment");
            phraseKeyboardFragment = (KeyboardPhraseFragment) getChildFragmentManager().findFragmentByTag("KeyboardPhraseFragment");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        trueFalseContainer = view.findViewById(R.id.layoutTrueFalse);
        knowRepeatContainer = view.findViewById(R.id.layoutKnowRepeat);
        nextContainer = view.findViewById(R.id.lesson_content_next_container);
        listView = (ListView) view.findViewById(R.id.listView);

        tvTrue = (TextView) view.findViewById(R.id.tvTrue);
        tvFalse = (TextView) view.findViewById(R.id.tvFalse);

        // These are default handlers; a child can replace them through setTrueBtnListener and
        // setFalseBtnListener.
        tvTrue.setOnClickListener(v -> onCorrect());
        tvFalse.setOnClickListener(v -> onWrong());

        view.findViewById(R.id.tvNext).setOnClickListener(v -> onNext());
        view.findViewById(R.id.tvIKnow).setOnClickListener(v -> onCorrect());
        view.findViewById(R.id.tvNeedToRepeat).setOnClickListener(v -> onWrong());
    }

    @Override
    public void onPrev() {
        position--;

        // Stepping back from the first slide clamps position to 0 and reports start instead of
        // showing a slide.
        if(position < 0) {
            position = 0;

            if(callback != null) {
                callback.start();
            }
        } else if(position >= data.slides.size()) {
            //finished
            if(callback != null) {
                callback.finish();
            }
        } else {
            showUI(data.slides.get(position));
        }
    }

    @Override
    public void onNext() {
        // In memorize mode, after a wrong answer turned the slide into a flashcard, the first Next
        // restores the saved scenario and shows the same slide again instead of advancing.
        if(showFlashCardOnError && oldScenario != null) {
            SlideData slide = current();
            slide.scenario = oldScenario;
            oldScenario = null;
            showUI(data.slides.get(position));
            return;
        }

        position++;

        // After the last slide position stays equal to the size and finish fires; current() would
        // then throw until position is moved back into range.
        if(position >= data.slides.size()) {
            //finished
            if(callback != null) {
                callback.finish();
            }
        } else {
            showUI(data.slides.get(position));

            if(callback != null) {
                // The listener learns the new index only after the slide is already shown.
                callback.next(position);
            }
        }
    }

    @Override
    public void showNextBtn() {
        nextContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKeyboard(String text) {
        showFragment(keyboardFragment);
        keyboardFragment.setText(text);
    }

    @Override
    public void showPhraseKeyboard(String text) {
        showFragment(phraseKeyboardFragment);
        phraseKeyboardFragment.setText(text);
    }

    @Override
    public void showKnowRepeatContainer() {
        knowRepeatContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrueFalseContainer() {
        trueFalseContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWrong() {
        // Debounce: answers that arrive within ttl of the last accepted one are dropped, and time
        // is updated only for accepted answers.
        if(time + ttl > Helper.timestamp()) return;

        time = Helper.timestamp();

        if(callback != null) {
            callback.wrong(position);
        }

        if(showFlashCardOnError) {
            // The scenario is changed on the shared SlideData in data.slides, so it is saved first
            // for onNext to restore.
            oldScenario = current().scenario;

            current().scenario = Scenarios.FLASHCARDS;
            showUI(data.slides.get(position));
        }
    }

    @Override
    public void onCorrect() {
        if(time + ttl > Helper.timestamp()) return;

        time = Helper.timestamp();

        if(callback != null) {
            callback.truth(position);
        }
    }

    @Override
    public void setTrueBtnListener(@NotNull View.OnClickListener listener) {
        tvTrue.setOnClickListener(listener);
    }

    @Override
    public void setFalseBtnListener(@NotNull View.OnClickListener listener) {
        tvFalse.setOnClickListener(listener);
    }

    @Override
    public void setAdapter(ContentPhrasesAdapter adapter) {
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
    }

    @Override
    public void setAdapter(ContentWordsAdapter adapter) {
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
    }

    /**
     * Throws if position is out of range, for example after finish has left it equal to the slide
     * count.
     */
    public SlideData current() {
        return data.slides.get(position);
    }

    public void goTo(int index) {
        // An index past the end finishes without moving position; a negative index is not checked
        // and would throw in get.
        if(index >= data.slides.size()) {
            //finished
            if(callback != null) {
                callback.finish();
            }
        } else {
            position = index;
            showUI(data.slides.get(position));

            if(callback != null) {
                callback.next(position);
            }
        }
    }

    /**
     * Every slide starts with the keyboards, button containers and list hidden; the child fragment
     * re-enables what it needs through showNextBtn, showKeyboard and the other Listener methods.
     */
    private void showUI(SlideData slide) {
        hideFragment(keyboardFragment);
        hideFragment(phraseKeyboardFragment);

        trueFalseContainer.setVisibility(View.GONE);
        knowRepeatContainer.setVisibility(View.GONE);
        nextContainer.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        // Decoding writes back into the slide, so a slide shown twice is decoded twice.
        slide.dict_name = Helper.htmlDecode(slide.dict_name);
        slide.ui_name = Helper.htmlDecode(slide.ui_name);

        // Exactly one content fragment is left visible, and only the cards fragment receives
        // initialScenario.
        switch (slide.content) {
            case CARDS:
                showFragment(cardsFragment);
                hideFragment(wordsFragment);
                hideFragment(phrasesFragment);

                cardsFragment.show(slide, initialScenario);
                break;

            case WORDS:
                showFragment(wordsFragment);
                hideFragment(cardsFragment);
                hideFragment(phrasesFragment);

                wordsFragment.show(slide);
                break;

            case PHRASES:
                showFragment(phrasesFragment);
                hideFragment(wordsFragment);
                hideFragment(cardsFragment);

                phrasesFragment.show(slide);
                break;
        }
    }

    public int getCount() {
        return data.slides.size();
    }

    @Nullable
    public SlideData getSlide(int position) {
        // Only the upper bound is checked; a negative position throws.
        if(position >= data.slides.size()) return null;

        return data.slides.get(position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void hideHelpButtons() {
        phraseKeyboardFragment.getHelpButton().hide();
        keyboardFragment.getHelpButton().hide();
    }

    public void setData(LearnContent content, @Nullable Scenarios initialScenario, PlaylistData data, int group) {
        setData(content, initialScenario, data, group, 1);
    }

    public void setData(LearnContent content, @Nullable Scenarios initialScenario, PlaylistData data, int group, int mix) {
        this.initialScenario = initialScenario;

        // In game mode, users whose level reaches the config value "help_block_level" lose the
        // help buttons; the default of 999 applies when the key is absent.
        if(game && GameController.getInstance().getUser() != null &&
                GameController.getInstance().getUser().getLevel() >= GameController.getInstance().getConfig().getInt("help_block_level", 999)) {

            hideHelpButtons();
        }

        // TEST clones every source slide once per test scenario, with the scenario as the outer
        // loop, then shuffles the clones and caps them at SLIDES_IN_TEST. The originals in
        // data.slides are left unchanged until the list is replaced.
        if(initialScenario != null && initialScenario.equals(Scenarios.TEST)) {
            hideHelpButtons();
            List<SlideData> slides = new ArrayList<>();
            Scenarios[] scenarios = Hardcode.getTestScenariosSequence(content);

            for(Scenarios s : scenarios) {
                for(SlideData slide : data.slides) {
                    final SlideData clone = new SlideData(slide);
                    clone.setContent(content);
                    clone.setScenario(s);

                    slides.add(clone);
                }
            }

            Collections.shuffle(slides);
            // subList returns a view backed by the shuffled list, not a copy.
            data.slides = slides.size() > SLIDES_IN_TEST ? slides.subList(0, SLIDES_IN_TEST) : slides;
            this.data = data;
        } else if(initialScenario != null && initialScenario.equals(Scenarios.BRAINSTORM)) {
            hideHelpButtons();
            List<SlideData> slides = new ArrayList<>(4);
            List<SlideData> cloned = new ArrayList<>();
            Scenarios[] scenarios = Hardcode.getBrainstormScenariosSequence(content);

            // This local position shadows the field; the field itself is reset after the branches.
            int position = 0;
            int limit = 4;
            int offset = limit * group;

            while(position < limit) {
                slides.add(data.slides.get((position + offset) % data.slides.size()));

                position++;
            }

            for(Scenarios s : scenarios) {
                for(SlideData slide : slides) {
                    final SlideData clone = new SlideData(slide);
                    clone.setContent(content);
                    clone.setScenario(s);

                    cloned.add(clone);
                }
            }

            data.slides = cloned;
            this.data = data;
        } else {
            // Otherwise the incoming slides are modified in place. MEMORIZE keeps each slide's own
            // scenario, and any other non-null scenario overrides it.
            for(SlideData slide : data.slides) {
                slide.setContent(content);

                if(initialScenario != null && !initialScenario.equals(Scenarios.MEMORIZE)) {
                    slide.setScenario(initialScenario);
                }
            }

            this.data = data;

            if(initialScenario != null && initialScenario.equals(Scenarios.MEMORIZE)) {
                showFlashCardOnError = true;
            }

            // 1 shuffles the slides, 2 keeps them in slide order
            switch (mix) {
                case 1:
                    Collections.shuffle(this.data.slides);
                break;

                case 2:
                    // Orders slides by ascending slide number; any mix value other than 1 or 2
                    // keeps the incoming order.
                    Collections.sort(this.data.slides, (slide1, slide2) -> slide1.slide < slide2.slide ? -1 : (slide1.slide == slide2.slide ? 0 : 1));
                break;
            }
        }

        // Starting from -1, onNext moves to index 0, shows that slide and fires callback.next(0);
        // an empty list goes straight to finish.
        position = -1;
        onNext();
    }

    /**
     * Slide indexes passed here are positions in the list built by setData, not the slides' own
     * slide numbers.
     */
    public interface Callback {
        void start();
        void finish();
        void next(int slide);
        void wrong(int slideID);
        void truth(int slideID);
    }
}
