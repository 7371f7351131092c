/*
 * A ConstraintLayout card that inflates view_games_online into itself and shows three counters:
 * players online, games online and games today. It also has a play button and a socket status
 * line. Every child view is looked up once during construction, so the setters work any time after
 * the view exists. Clicks on the play text go to an ICommand set by the host, called with a null
 * argument.
 */
package ru.fenranor.lingo.game_profile.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

public class GamesOnlineView extends ConstraintLayout {

    /**
     * Кол-во игроков в игре
     */
    private TextView playersValue;
    private TextView playersText;
    /**
     * Кол-во игр в игре
     */
    private TextView gamesValue;
    private TextView gamesText;
    /**
     * Кол-во игр за сегодня
     */
    private TextView todayValue;
    private TextView todayText;

    private TextView play;
    /**
     * Optional. While it is null, clicks on play are ignored.
     */
    private ICommand<Void> playListener;
    /**
     * Hidden or shown by hideSocketStatus and showSocketStatus; its text is only replaced when it
     * differs.
     */
    private TextView socketStatus;

    public GamesOnlineView(Context context) {
        this(context, null);
    }

    public GamesOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamesOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }

    /**
     * The findViewById calls only find children after inflate has attached the layout to this
     * view, so the inflate has to run first.
     */
    private void buildUI() {
        inflate(getContext(), R.layout.view_games_online, this);

        playersText = (TextView) findViewById(R.id.textView4);
        playersValue = (TextView) findViewById(R.id.textViewOnline);

        gamesText = (TextView) findViewById(R.id.textView6);
        gamesValue = (TextView) findViewById(R.id.textViewGamesOnline);

        todayText = (TextView) findViewById(R.id.textView7);
        todayValue = (TextView) findViewById(R.id.textViewGamesToday);

        play = (TextView) findViewById(R.id.textViewPlay);

        socketStatus = (TextView) findViewById(R.id.game_profile_socket_status);

        initListeners();
    }

    /**
     * The click handler reads playListener when the click happens, so setPlayListener can be
     * called after construction, or again to replace the handler.
     */
    private void initListeners() {
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.execute(null);
                }
            }
        });
    }

    /**
     * Writes the count as plain decimal text, so 42 becomes "42", and does nothing if the view was
     * not found.
     */
    public void setGamesToday(int games) {
        if (todayValue != null) {
            todayValue.setText(String.valueOf(games));
        }
    }

    /**
     * Same decimal formatting as setGamesToday, with no null check on the target view.
     */
    public void setOnlinePlayers(int players){
        playersValue.setText(String.valueOf(players));
    }

    public void setGamesOnline(int games){
        gamesValue.setText(String.valueOf(games));
    }

    public void setPlayListener(ICommand<Void> playListener) {
        this.playListener = playListener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * setVisibility is only called when the state actually changes.
     */
    public void hideSocketStatus() {
        if(socketStatus.getVisibility() != GONE)
            socketStatus.setVisibility(GONE);
    }

    /**
     * Makes the status line visible if needed and rewrites its text only when it differs from what
     * is already shown.
     */
    public void showSocketStatus(String socketStatus) {
        if(this.socketStatus.getVisibility() != VISIBLE)
            this.socketStatus.setVisibility(VISIBLE);

        if(!this.socketStatus.getText().equals(socketStatus)){
            this.socketStatus.setText(socketStatus);
        }
    }
}
