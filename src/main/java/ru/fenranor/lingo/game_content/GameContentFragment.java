/*
 * Shows a game round: the profiles of one or two players, a progress bar per player and a child
 * LessonContentFragment that runs the slides. onCreate adds or recovers the child fragment.
 * onViewCreated binds the views and installs a callback that turns slide events into Answer
 * objects and reports them to the host Listener. A TruthIndicatorView plays the right/wrong
 * animation and moves the child on after right answers. setGame must run after the view exists,
 * since it fills the bound views and gives the game content to the child.
 */
package ru.fenranor.lingo.game_content;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.GameProgressView;
import ru.fenranor.lingo.common.view.TruthIndicatorView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_content.injection.DaggerGameContentComponent;
import ru.fenranor.lingo.game_content.injection.GameContentModule;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.model.Scenarios;

public class GameContentFragment extends BaseFragment<GameContentFragment.Listener> {
    private TextView profileName0;
    private TextView profileLevel0;
    private ImageView profileAvatar0;
    private View profileContainer1;
    private TextView profileName1;
    private TextView profileLevel1;
    private ImageView profileAvatar1;
    private TruthIndicatorView viewTruthIndicator;
    private LessonContentFragment contentFragment;
    private GameProgressView gameProgressView1, gameProgressView2;
    private Game game;

    private static final String TAG = GameContentFragment.class.toString();

    @Inject
    ImageHandler imageHandler;

    public static GameContentFragment newInstance() {
        Bundle args = new Bundle();

        GameContentFragment fragment = new GameContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        // Fills imageHandler, which must happen before setUserProfile loads avatars; the module
        // gets the fragment's context, so the fragment has to be attached here.
        DaggerGameContentComponent.builder()
                .appComponent(appComponent)
                .gameContentModule(new GameContentModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_game_content;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the fragment manager restores the child
            // itself, and adding another would put two content fragments in the container.
            contentFragment = LessonContentFragment.newInstance(true);


            // commitNow makes the add synchronous, so the child is attached before onViewCreated
            // uses it; the tag is the key the restore branch below searches for.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.game_content_container, contentFragment, "LessonContentFragment")
                    .commitNowAllowingStateLoss();

        } else {
            contentFragment = (LessonContentFragment) getChildFragmentManager()
                    .findFragmentByTag("LessonContentFragment");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentFragment.setCallback(new LessonContentFragment.Callback() {
            // Answer for the slide on screen; next() replaces it, and wrong() and truth() update
            // it.
            private Answer currentAnswer;
            @Override
            public void start() {
                // Events are dropped while no listener is set.
                if (getListener() != null) {
                    getListener().onEnd(false);
                }
            }

            @Override
            public void next(int slide) {
                currentAnswer = new Answer();
                // A null user token becomes an empty string, so the answer never carries null.
                currentAnswer.game_token = GameController.getInstance().getUser().game_token == null ? "" : GameController.getInstance().getUser().game_token;
                currentAnswer.language_id = GameController.getInstance().getLanguageId();
                // The slide id is read from the child's current() item rather than from the
                // parameter.
                currentAnswer.slide_id = String.valueOf(contentFragment.current().slide);
            }

            @Override
            public void finish() {
                if (getListener() != null) {
                    getListener().onEnd(true);
                }
            }

            @Override
            public void wrong(int type) {
                // The animation length comes from the game config key slide_transfer_delay, with
                // 1400 used when the key is unset.
                viewTruthIndicator.animate(false, GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));
                // Wrongs accumulate on the same answer until next() replaces it; setProgress later
                // turns the count into a score, so 2 wrongs give 1/3.
                currentAnswer.wrongs++;

                if (getListener() != null) {
                    getListener().onWrong(currentAnswer, game.getRules());
                }
            }

            @Override
            public void truth(int type) {
                // Marks the answer correct and reports it, then records its score on the first
                // progress bar, since this path passes true.
                viewTruthIndicator.animate(true, GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));
                if (currentAnswer != null) currentAnswer.answer = 1;
                if (getListener() != null) getListener().onCorrect(currentAnswer);

                setProgress(true, currentAnswer);
            }
        });

        gameProgressView1 = (GameProgressView) view.findViewById(R.id.gameProgressView1);
        gameProgressView2 = (GameProgressView) view.findViewById(R.id.gameProgressView2);
        profileName0 = (TextView) view.findViewById(R.id.game_content_profile_name_0);
        profileLevel0 = (TextView) view.findViewById(R.id.game_content_profile_level_0);
        profileAvatar0 = (ImageView) view.findViewById(R.id.game_content_profile_avatar_0);
        profileContainer1 = view.findViewById(R.id.game_content_profile_container_1);
        profileName1 = (TextView) view.findViewById(R.id.game_content_profile_name_1);
        profileLevel1 = (TextView) view.findViewById(R.id.game_content_profile_level_1);
        profileAvatar1 = (ImageView) view.findViewById(R.id.game_content_profile_avatar_1);
        viewTruthIndicator = (TruthIndicatorView) view.findViewById(R.id.viewTruthIndicator);
        viewTruthIndicator.setContentFragment(contentFragment);
        viewTruthIndicator.setFrameLock((FrameLayout) view.findViewById(R.id.frameLock));
        // Receives the outcome: true advances the child to the next slide, and false leaves the
        // current slide in place.
        viewTruthIndicator.setAfter((correct) -> {
            if (correct) {
                contentFragment.onNext();
            }
        });
    }

    /**
     * progress0 true picks the first bar, false the second. Score is 1 with no wrongs, else
     * 1/(wrongs+1): 1 wrong gives 0.5, 3 give 0.25. Nothing is added without a game or
     * content lists.
     */
    public void setProgress(boolean progress0, Answer answer) {
        // Any one of slides, words or phrases being non-null is enough for the score to count.
        if (game != null && (game.slides != null || game.words != null || game.phrases != null)) {
            (progress0 ? gameProgressView1 : gameProgressView2).addAnswer(answer.wrongs == 0 ? 1 : (1 / (float) (answer.wrongs + 1)));
        }
    }

    public void setGame(Game game, @Nullable DBIO.PlaylistData playlistData, boolean quick) {
        // users must hold at least one entry, because get(0) throws on an empty list.
        setUserProfile(game.users.get(0), profileName0, profileAvatar0, profileLevel0);
        // INVISIBLE rather than GONE keeps the second profile's space in the layout when there is
        // only one user.
        profileContainer1.setVisibility(game.users.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (game.users.size() > 1) {
            setUserProfile(game.users.get(1), profileName1, profileAvatar1, profileLevel1);
        }
        // Quick games give the bars four fewer steps: a card_modes length of 10 gives 6 in quick
        // mode and 10 otherwise.
        final int count = quick ? game.card_modes.length() - 4 : game.card_modes.length();
        gameProgressView1.setCount(count);
        gameProgressView2.setCount(count);
        gameProgressView2.setVisibility(game.users.size() < 2 ? View.INVISIBLE : View.VISIBLE);

        // Stored so that setProgress and wrong() can read the game and its rules.
        this.game = game;
        contentFragment.setData(game.getContent(), game.online ? null : Scenarios.MEMORIZE, playlistData, 0, 3);
    }

    private void setUserProfile(User user, TextView profileName, ImageView profileAvatar, TextView profileLevel) {
        //set profile data
        if (user.user_name == null)
            profileName.setText(R.string.profile_no_name);
        else
            profileName.setText(user.user_name);
        // The injected imageHandler loads the avatar into the given view from the user's picture
        // field and id.
        imageHandler.loadUserAvatar(user.user_pick, user.user_id, profileAvatar);
        profileLevel.setText(String.format(getResources().getString(R.string.level_n), user.getLevel()));
    }

    /**
     * Implemented by the host. onEnd gets false from start() and true from finish(), and onWrong
     * also carries the game's rules.
     */
    public interface Listener extends BaseFragment.Listener {
        void onEnd(boolean complete);

        void onCorrect(Answer answer);

        void onWrong(Answer answer, Game.Rules rules);
    }
}
