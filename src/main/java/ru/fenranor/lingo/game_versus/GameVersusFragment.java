/*
 * Drives the two-player "versus" intro screen. inject() fills the animators, listeners and profile
 * binder through a Dagger component, and onViewCreated caches the layout's views. setGame then
 * fills both profile panels, the playlist title and the rule label, and ends by calling show(),
 * which slides the top and bottom panels in and fades the middle frame in. tickTimer writes each
 * countdown value into the central circle and pulses it; hide() slides the panels out and fades
 * the middle frame out. setGame, tickTimer, show and hide all dereference cached views, so they
 * must run only after onViewCreated.
 */
package ru.fenranor.lingo.game_versus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.CountryView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_versus.anim.PulseAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;
import ru.fenranor.lingo.game_versus.injection.DaggerGameVersusComponent;
import ru.fenranor.lingo.game_versus.injection.GameVersusModule;
import ru.fenranor.lingo.game_versus.injection.RootListener;

public class GameVersusFragment extends BaseFragment<BaseFragment.Listener> implements RootListener {

    private static final String TAG = GameVersusFragment.class.toString();

    /**
     * The four slide animators work in pairs: topUp and bottomDow move the panels out in hide(),
     * while topDown and bottomUp bring them back in show().
     */
    @Inject
    SlideBottomDownAnimator bottomDowAnimator;
    @Inject
    SlideBottomUpAnimator bottomUpAnimator;
    @Inject
    SlideTopDownAnimator topDownAnimator;
    @Inject
    SlideTopUpAnimator topUpAnimator;
    /**
     * hideListener is attached only to the middle frame's fade-out, and showListener only to the
     * top panel's slide-in, so each is notified once per hide or show.
     */
    @Inject
    @Named("hide_animator_listener")
    Animator.AnimatorListener hideListener;
    @Inject
    @Named("show_animator_listener")
    Animator.AnimatorListener showListener;
    @Inject
    PulseAnimator pulseAnimator;
    /**
     * One interpolator is shared by all four slides; the fades and the pulse play without it.
     */
    @Inject
    AccelerateInterpolator interpolator;
    /**
     * Binds a User to the name, avatar, country and level views of a profile panel in setGame.
     */
    @Inject
    ProfileBehavior profileBehavior;

    /**
     * These view references are all assigned in onViewCreated and stay null until then.
     */
    private FrameLayout frameCircle;
    private FrameLayout frameMiddle;
    private TextView textViewTimer;
    private TextView textViewPlaylist;
    private View layoutTop;
    private View layoutBottom;
    private TextView tvRule;
    private TextView tvRuleMemorize;
    private ViewGroup profileContainer0;
    private ViewGroup profileContainer1;

    /**
     * The attached Bundle is empty, and the fragment reads no arguments from it.
     */
    public static GameVersusFragment newInstance() {
        Bundle args = new Bundle();
        GameVersusFragment fragment = new GameVersusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerGameVersusComponent.builder()
                .appComponent(appComponent)
                .gameVersusModule(new GameVersusModule(this, getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewPlaylist = (TextView) view.findViewById(R.id.textViewPlaylist);
        frameCircle = (FrameLayout) view.findViewById(R.id.frameCircle);
        frameMiddle = (FrameLayout) view.findViewById(R.id.frameMiddle);
        textViewTimer = (TextView) view.findViewById(R.id.textViewTimer);
        layoutTop = view.findViewById(R.id.layoutTop);
        layoutBottom = view.findViewById(R.id.layoutBottom);
        tvRule = (TextView) view.findViewById(R.id.tvRule);
        tvRuleMemorize = (TextView) view.findViewById(R.id.tvRuleMemorize);
        profileContainer0 = (ViewGroup) view.findViewById(R.id.game_versus_profile_container_0);
        profileContainer1 = (ViewGroup) view.findViewById(R.id.game_versus_profile_container_1);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_game_versus;
    }

    @Nullable
    @Override
    public View getRoot() {
        return getView();
    }

    /**
     * The timer is shown as a bare number, so a value of 7 displays "7".
     */
    public void tickTimer(Game.Small small) {
        textViewTimer.setText(String.valueOf(small.timer));
        // The 500 ms pulse is posted to frameCircle's message queue instead of being started
        // inline, so it plays after the current UI work, including the text change.
        frameCircle.post(() -> YoYo.with(pulseAnimator).duration(500).playOn(frameCircle));
    }

    /**
     * All three animations start together and last 500 ms. Only the middle frame's fade carries
     * hideListener, so that listener marks the end of the whole exit.
     */
    public void hide() {
        YoYo.with(topUpAnimator)
                .interpolate(interpolator)
                .duration(500)
                .playOn(layoutTop);
        YoYo.with(bottomDowAnimator)
                .interpolate(interpolator)
                .duration(500)
                .playOn(layoutBottom);
        YoYo.with(Techniques.FadeOut)
                .duration(500)
                .withListener(hideListener)
                .playOn(frameMiddle);
    }

    public void show() {
        // The slides start after 100 ms and run for 1000 ms, finishing at about 1100 ms.
        frameMiddle.postDelayed(() -> {
            YoYo.with(topDownAnimator)
                    .interpolate(interpolator)
                    .duration(1000)
                    .withListener(showListener)
                    .playOn(layoutTop);
            YoYo.with(bottomUpAnimator)
                    .interpolate(interpolator)
                    .duration(1000)
                    .playOn(layoutBottom);
        }, 100);
        // Alpha is set to 0 first so the middle frame stays hidden during the 500 ms wait; the
        // fade-in then runs from about 500 ms to 1000 ms.
        frameMiddle.setAlpha(0f);
        frameMiddle.postDelayed(() -> YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(frameMiddle), 500);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    /**
     * With one user, only panel 0 is filled and panel 1 is made INVISIBLE, keeping its space in
     * the layout. With a null or empty user list, panel 0 is left as it was, panel 1 is hidden and
     * no playlist title is set.
     */
    public void setGame(Game game) {
        if (game.users != null && game.users.size() > 0) {
            User user = game.users.get(0);
            profileBehavior.setUser(
                    user,
                    (TextView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_name_0),
                    (ImageView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_avatar_0),
                    (CountryView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_country_0),
                    (TextView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_level_0),
                    null
            );
        }
        if (game.users != null && game.users.size() > 1) {
            User user = game.users.get(1);
            profileContainer1.setVisibility(View.VISIBLE);
            profileBehavior.setUser(
                    user,
                    (TextView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_name_1),
                    (ImageView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_avatar_1),
                    (CountryView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_country_1),
                    (TextView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_level_1),
                    null
            );
        } else {
            profileContainer1.setVisibility(View.INVISIBLE);
        }
        // Resets the timer text to the vs_upper string until tickTimer overwrites it.
        textViewTimer.setText(R.string.vs_upper);
        if (game.users != null && game.users.size() > 0) {
            // The playlist title is chosen by the first user's user_language.
            textViewPlaylist.setText(game.getPlaylistTitle(game.users.get(0).user_language.intValue()));
        }
        // A SPRINT game with exactly one user shows the memorizer label and leaves tvRule
        // unchanged. A SPRINT game with two users, or any other rule, writes the rule's name into
        // tvRule.
        if (game.getRules().equals(Game.Rules.SPRINT) && game.users != null && game.users.size() == 1) {
            tvRuleMemorize.setText(R.string.memorizer);
            tvRuleMemorize.setVisibility(View.VISIBLE);
        } else {
            tvRule.setText(game.getRules().getName());
        }
        // Runs last so the entrance animation starts only after every panel and label holds the
        // new game's data.
        show();
    }
}
