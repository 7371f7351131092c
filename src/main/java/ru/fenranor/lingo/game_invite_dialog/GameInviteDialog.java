/*
 * Shows a game invitation dialog for a user passed in as a parcelable argument. newInstance stores
 * the UserDTO in the arguments bundle, and inject fills profileBehavior through a Dagger component
 * built on the app component. onCreateDialog reads the user back, inflates the layout and lets
 * profileBehavior fill the name, avatar, country and level views. Accept and reject clicks are
 * forwarded to listeners set by the caller, while the close button only dismisses. The listeners
 * live only in fields, not in the arguments bundle, so they must be set again on each new
 * instance.
 */
package ru.fenranor.lingo.game_invite_dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.CountryView;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game_invite_dialog.injection.DaggerGameInviteDialogComponent;
import ru.fenranor.lingo.game_invite_dialog.injection.GameInviteDialogModule;
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO;

public class GameInviteDialog extends BaseDialogFragment {

    public static final String TAG = "GameInviteDialog";

    private static final String USER_DTO_KEY = "USER_DTO_KEY";

    @Inject ProfileBehavior profileBehavior;

    private DialogInterface.OnClickListener acceptListener;
    private DialogInterface.OnClickListener rejectListener;

    /**
     * The user goes into the arguments bundle rather than a constructor so that the fragment
     * framework can restore it when it recreates the dialog.
     */
    public static GameInviteDialog newInstance(UserDTO userDTO) {
        Bundle args = new Bundle();
        args.putParcelable(USER_DTO_KEY, userDTO);

        GameInviteDialog fragment = new GameInviteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(@NotNull AppComponent component) {
        // The module is given the current context, so inject has to run while the fragment is
        // attached; getContext returns null otherwise.
        DaggerGameInviteDialogComponent.builder()
                .appComponent(component)
                .gameInviteDialogModule(new GameInviteDialogModule(getContext()))
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This relies on newInstance: a dialog built with the plain constructor has no arguments,
        // and getArguments returns null here.
        UserDTO userDTO = getArguments().getParcelable(USER_DTO_KEY);
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // Inflated with a null parent because the view becomes the dialog's whole content through
        // setContentView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_invite, null);

        profileBehavior.setUser(
                userDTO,
                (TextView) view.findViewById(R.id.dialog_game_invite_profile_name),
                (ImageView) view.findViewById(R.id.dialog_game_invite_profile_avatar),
                (CountryView) view.findViewById(R.id.dialog_game_invite_profile_country),
                (TextView) view.findViewById(R.id.dialog_game_invite_profile_level),
                null
        );

        // The which argument is 1 for accept and 0 for reject, so one listener set for both can
        // tell them apart. A button whose listener was never set does nothing. Neither button
        // dismisses the dialog; closing is left to the listener or to the close button.
        view.findViewById(R.id.dialog_game_invite_btn_accept).setOnClickListener(v -> {
            if (acceptListener != null) {
                acceptListener.onClick(dialog, 1);
            }
        });
        view.findViewById(R.id.dialog_game_invite_btn_reject).setOnClickListener(v -> {
            if (rejectListener != null) {
                rejectListener.onClick(dialog, 0);
            }
        });
        view.findViewById(R.id.dialog_game_invite_btn_close).setOnClickListener(v -> dismiss());

        dialog.setContentView(view);

        return dialog;
    }

    public void setAcceptListener(DialogInterface.OnClickListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setRejectListener(DialogInterface.OnClickListener rejectListener) {
        this.rejectListener = rejectListener;
    }

}
