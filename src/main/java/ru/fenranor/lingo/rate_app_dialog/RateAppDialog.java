/*
 * Shows a five-star rating dialog and routes the choice. The presenter must be injected through
 * inject() before onCreate attaches this view to it, and onDestroy detaches it. onCreateDialog
 * wires each star to updateStars, which records the rating and reveals the send and later buttons.
 * Sending four or five stars asks the presenter to mark the poll as not needed, and its success
 * callback opens the store page; lower ratings only show a thank-you toast and close. An
 * unknown-error callback from the presenter also just closes the dialog.
 */
package ru.fenranor.lingo.rate_app_dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;
import ru.fenranor.lingo.rate_app_dialog.injection.DaggerRateAppComponent;

public class RateAppDialog extends BaseDialogFragment implements RateAppPresenter.View {

    public static final String TAG = "RateAppDialog";

    public static RateAppDialog newInstance() {

        Bundle args = new Bundle();

        RateAppDialog fragment = new RateAppDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Star views in display order, with index 0 being the first star; filled in onCreateDialog and
     * read by updateStars.
     */
    private List<ImageView> stars = new ArrayList<>();
    private View sendBtn;
    private View laterBtn;
    /**
     * Last chosen star count, from 1 to 5; it stays 0 until a star is tapped, and 0 takes the
     * thank-you branch of the send button.
     */
    private int rate;

    @Inject
    RateAppPresenter presenter;

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerRateAppComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rate_app, null);

        stars.add(view.findViewById(R.id.imageViewStar1));
        stars.add(view.findViewById(R.id.imageViewStar2));
        stars.add(view.findViewById(R.id.imageViewStar3));
        stars.add(view.findViewById(R.id.imageViewStar4));
        stars.add(view.findViewById(R.id.imageViewStar5));

        for (int i = 0; i < stars.size(); i++) {
            // Copies the index because a lambda can capture only an effectively final variable;
            // tapping index 2 passes rating 3.
            int finalI = i;
            stars.get(i).setOnClickListener(v -> {
                updateStars(finalI + 1);
            });
        }

        sendBtn = view.findViewById(R.id.buttonSend);
        sendBtn.setOnClickListener(v -> {
            // For 4 or 5 stars the dialog stays open until the presenter answers through
            // onSetNotNeededSuccess or onUnknownError.
            if (rate >= 4) {
                presenter.setNotNeeded();
            } else {
                Toast.makeText(getContext(), R.string.share_thank_you, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        laterBtn = view.findViewById(R.id.buttonLater);
        laterBtn.setOnClickListener(v -> {
            dismiss();
        });

        ImageView imgClose = view.findViewById(R.id.imageViewClose);
        imgClose.setOnClickListener(v -> dismiss());

        dialog.setContentView(view);
        return dialog;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onSetNotNeededSuccess() {
        // Builds the store details URL from this app's package name; resolveActivity skips the
        // launch when no installed app can open it, and the dialog closes either way.
        String appPackageName = getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
        dismiss();
    }

    @Override
    public void onUnknownError(int code) {
        dismiss();
    }

    /**
     * Fills stars whose index is below rate and outlines the rest, so rate 3 fills indices 0 to 2
     * and outlines 3 and 4.
     */
    private void updateStars(int rate) {
        this.rate = rate;
        for (int i = 0; i < stars.size(); i++) {
            ImageView view = stars.get(i);
            if (i < rate) {
                view.setImageResource(R.drawable.ic_star_yellow_36px);
            } else {
                view.setImageResource(R.drawable.ic_star_border_yellow_36px);
            }
        }
        // Both buttons become visible once any star is chosen; the checks only skip setting a
        // visibility that is already in place.
        if (laterBtn.getVisibility() != View.VISIBLE) {
            laterBtn.setVisibility(View.VISIBLE);
        }
        if (sendBtn.getVisibility() != View.VISIBLE) {
            sendBtn.setVisibility(View.VISIBLE);
        }
    }
}
