/*
 * Runs a phrase-building exercise screen that a presenter drives through the View callbacks. The
 * key adapter's items are drawn into one flex row and the chosen answer words into another, and
 * each row is redrawn in full whenever its adapter reports a change. setText must come after
 * onViewCreated, since it clears the flex rows found there; it loads the phrase into the key and
 * height adapters and keeps it for the help countdown. The help button either opens the premium
 * subscription screen or starts a countdown on the injected handler that ends by showing the
 * phrase as a hint and trimming the answer.
 */
package ru.fenranor.lingo.keyboard_phrase;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.HelpButton;
import ru.fenranor.lingo.common.view.KeyBackSpace;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;
import ru.fenranor.lingo.keyboard_phrase.injection.DaggerKeyboardPhraseComponent;
import ru.fenranor.lingo.keyboard_phrase.injection.KeyboardPhraseModule;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

/**
 * The host is reached through the nested Listener type given to BaseFragment, which only needs
 * onCorrect and onWrong.
 */
public class KeyboardPhraseFragment extends BaseFragment<KeyboardPhraseFragment.Listener> implements ListAnswerAdapter.Listener, ListWithButtonsAdapter.Listener, KeyboardPhrasePresenter.View {
    public static final String TAG = "KeyboardPhraseFragment";
    /**
     * Number of ticks before the hint appears; at one tick per 1000 ms the hint shows about three
     * seconds after a click.
     */
    private static final int MAX_HELP_TIME_COUNT = 3;

    @Inject ListWithButtonsAdapter adapter;
    /**
     * Holds the answer built so far; the observer registered in onViewCreated redraws flowAnswer
     * on each change.
     */
    @Inject ListAnswerAdapter answerAdapter;
    /**
     * Two HintAdapter objects are told apart by name: hintAdapter fills the hint row at the end of
     * the countdown, heightAdapter fills flowHeight in setText.
     */
    @Inject @Named("hint_adapter") HintAdapter hintAdapter;
    @Inject @Named("height_adapter") HintAdapter heightAdapter;
    @Inject KeyboardPhrasePresenter presenter;
    /**
     * Runs helpRunnable; a help click posts it and onDestroyView removes it.
     */
    @Inject Handler helpHandler;
    private FlexboxLayout flowAnswer;
    private FlexboxLayout flowAnswerHint;
    private FlexboxLayout flowKeys;
    private FlexboxLayout flowHeight;
    private HelpButton helpButton;

    /**
     * Ticks left in the current countdown, reset to MAX_HELP_TIME_COUNT on each help click and
     * decremented by helpRunnable.
     */
    private int helpTimeCount;

    private Runnable helpRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the count, decrements it and reposts itself, so from 3 it shows 3,
            // 2, 1 and the fourth run, with the count at 0, builds the hint.
            if(helpTimeCount > 0) {
                // Only the first tick of a countdown swaps the background; the final run puts the
                // help background back.
                if(helpTimeCount == MAX_HELP_TIME_COUNT) {
                    helpButton.setEmptyBackground();
                }
                helpButton.setDescTime(helpTimeCount--);
                helpHandler.postDelayed(this, 1000);
            } else {
                helpButton.clearDescTime();
                helpButton.setHelpBackground();
                // Uses the phrase stored by setText, so the hint matches the current exercise.
                hintAdapter.replaceItems(text);
                flowAnswerHint.removeAllViews();
                List<String> hintItems = hintAdapter.getItems();
                List<String> answerItems = answerAdapter.getItems();
                // Roll the answer back to the first word that differs from the hint
                for(int i = 0; i < answerItems.size(); i++) {
                    if(!answerItems.get(i).equals(hintItems.get(i))) {
                        // Example: four answer words with the first mismatch at index 1 give count
                        // 3, so back() is called three times.
                        int count = answerItems.size() - i;
                        for(int j = 0; j < count; j++) {
                            answerAdapter.back();
                        }
                    }
                }
                // The hint row is rebuilt from scratch after removeAllViews above, one view per
                // hint item.
                for (int i = 0; i < hintAdapter.getCount(); i++) {
                    flowAnswerHint.addView(hintAdapter.getView(i, null, flowAnswerHint));
                }
            }
        }
    };

    public KeyboardPhraseFragment() { }

    /**
     * The arguments bundle stays empty; the phrase is supplied later through setText.
     */
    public static KeyboardPhraseFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardPhraseFragment fragment = new KeyboardPhraseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        // Fills the @Inject fields from a component built on the app component and a module
        // holding the fragment's context.
        DaggerKeyboardPhraseComponent.builder()
            .appComponent(appComponent)
            .keyboardPhraseModule(new KeyboardPhraseModule(getContext()))
            .build()
            .inject(this);
    }

    @Override
    public void onViewCreated(final @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
        flowAnswer = (FlexboxLayout) view.findViewById(R.id.flowAnswer);
        flowAnswerHint = (FlexboxLayout) view.findViewById(R.id.flowAnswerHint);
        flowKeys = (FlexboxLayout) view.findViewById(R.id.flowKeys);
        flowHeight = (FlexboxLayout) view.findViewById(R.id.flowHeight);
        helpButton = (HelpButton) view.findViewById(R.id.buttonHelp3);
        ((KeyBackSpace) view.findViewById(R.id.keyBackspace)).setListener(v -> answerAdapter.back());
        adapter.attach(this);
        answerAdapter.attach(this);
        // Each change removes and recreates every key view rather than updating single ones;
        // requestLayout then asks the row to measure again.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                flowKeys.removeAllViews();
                for (int i = 0; i < adapter.getCount(); i++) {
                    flowKeys.addView(adapter.getView(i, null, flowKeys));
                }
                flowKeys.requestLayout();
            }
        });
        answerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                flowAnswer.removeAllViews();
                for (int i = 0; i < answerAdapter.getCount(); i++) {
                    flowAnswer.addView(answerAdapter.getView(i, null, flowAnswer));
                }
            }
        });
        helpButton.setOnClickListener(v -> {
            // When the premium check returns true, the subscription screen opens and no countdown
            // starts.
            if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) startActivity(new Intent(getContext(), PremiumSubscriptionsActivity.class));
            else {
                // The hint shows at about 3000 ms, so disabling the button for 3500 ms keeps a
                // second click from restarting a countdown still running.
                helpButton.setEnabled(false);
                helpButton.postDelayed(() -> {
                    helpButton.setEnabled(true);
                }, 3500);
                helpTimeCount = MAX_HELP_TIME_COUNT;
                // The first tick runs at once through post; later ticks follow one second apart
                // through postDelayed.
                helpHandler.post(helpRunnable);
            }
        });
    }

    @Override
    public void onDestroyView() {
        adapter.detach();
        answerAdapter.detach();
        // Dropping pending ticks keeps helpRunnable from touching views after they are gone.
        helpHandler.removeCallbacks(helpRunnable);
        presenter.detach(this);
        super.onDestroyView();
    }

    public HelpButton getHelpButton() {
        return helpButton;
    }

    @Override
    public void onCorrect() {
        getListener().onCorrect();
    }

    @Override
    public void onWrong() {
        // back() is repeated until the answer adapter is empty, so the answer row is cleared
        // before the host hears of the wrong answer.
        while(answerAdapter.getCount() > 0) {
            answerAdapter.back();
        }
        getListener().onWrong();
    }

    @Override
    public void clearAnswerHint() {
        flowAnswerHint.removeAllViews();
    }

    @Override
    public void enableAdapter(String s) {
        adapter.enable(s);
    }

    @Override
    public void addItemToAnswerAdapter(String s, List<String> list) {
        answerAdapter.addItem(s, list);
    }

    @Override
    protected boolean contextListener() {
        return false;
    }

    @Override
    public void onUnknownError(int err) {}

    /**
     * Phrase of the current exercise, read later by helpRunnable to fill the hint.
     */
    private String text;
    /**
     * Resets the key, answer and hint rows and reloads the keys; the height row is rebuilt here
     * directly because no observer is registered for heightAdapter.
     */
    public void setText(String text) {
        this.text = text;
        flowKeys.removeAllViews();
        flowAnswer.removeAllViews();
        flowAnswerHint.removeAllViews();
        adapter.replaceItems(text);
        answerAdapter.clear();

        flowHeight.removeAllViews();
        heightAdapter.replaceItems(text);
        for (int i = 0; i < heightAdapter.getCount(); i++) {
            flowHeight.addView(heightAdapter.getView(i, null, flowHeight));
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_keyboard_phrase;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    public interface Listener extends BaseFragment.Listener {
        void onCorrect();

        void onWrong();
    }
}
