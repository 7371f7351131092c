/*
 * Shows the email sign-in screen of onboarding and forwards user actions to
 * OnBoardingEmailSignInPresenter. It also reacts to the presenter's callbacks by showing or hiding
 * a progress overlay. The presenter is attached in onViewCreated and detached in onDestroyView.
 * Navigation requests go to the host through Listener: back, switch to sign-up and auth finished.
 * Sign-in runs only after local checks on the two fields pass; restore password sends the raw
 * email text.
 */
package ru.fenranor.lingo.onboarding_email_sign_in;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.onboarding_email_sign_in.injection.DaggerOnBoardingEmailSignInComponent;

public class OnBoardingEmailSignInFragment extends BaseFragment<OnBoardingEmailSignInFragment.Listener>
        implements OnBoardingEmailSignInPresenter.View {

    private static final String TAG = "OnBoardingEmailSignInFragment";

    /**
     * Filled by inject; it stays null until the component has injected this fragment.
     */
    @Inject
    OnBoardingEmailSignInPresenter presenter;

    /**
     * These three views are looked up in onViewCreated and are null before it runs.
     */
    public EditText signInEmail;
    public EditText signInPassword;
    public View bar;

    /**
     * Callbacks the host must implement; they are reached through getListener from BaseFragment.
     */
    public interface Listener extends BaseFragment.Listener {
        void showSignUp();

        void onAuthDone();

        void popBackStack();
    }

    @Override
    protected void inject(@NonNull AppComponent component) {
        DaggerOnBoardingEmailSignInComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    /**
     * Arguments are an empty Bundle, so the fragment carries no start-up parameters.
     */
    public static OnBoardingEmailSignInFragment newInstance() {
        Bundle args = new Bundle();
        OnBoardingEmailSignInFragment fragment = new OnBoardingEmailSignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before the click listeners are set up, so the presenter already holds its view
        // when the first click can arrive.
        presenter.attach(this);

        Toolbar toolbar = view.findViewById(R.id.on_boarding_email_sign_in_toolbar);
        toolbar.setNavigationOnClickListener(v -> getListener().popBackStack());

        signInEmail = view.findViewById(R.id.on_boarding_email_sign_in_email);
        signInPassword = view.findViewById(R.id.on_boarding_email_sign_in_password);

        view.findViewById(R.id.on_boarding_email_sign_in_btn).setOnClickListener(v -> {
            // Invalid input shows a toast and stops here, so the presenter is only called with a
            // non-empty, well-formed email and a non-empty password.
            if (!verifyFields()) {
                return;
            }

            presenter.signInEmailUser(signInEmail.getText().toString(), signInPassword.getText().toString());
        });

        view.findViewById(R.id.on_boarding_email_sign_in_forgot_password_btn).setOnClickListener(v -> {
            // No field check is made here, so an empty email string is passed straight to the
            // presenter.
            presenter.restorePassword(signInEmail.getText().toString());
        });

        view.findViewById(R.id.on_boarding_email_sign_in_sign_up_btn).setOnClickListener(v -> getListener().showSignUp());

        bar = view.findViewById(R.id.on_boarding_email_sign_in_bar);
        // Consume touches so the progress overlay blocks the form underneath
        bar.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks from touching bar and the fields once the view
        // is being torn down.
        presenter.detach(this);
        super.onDestroyView();
    }

    private boolean verifyFields() {
        String email = signInEmail.getText().toString();
        String password = signInPassword.getText().toString();

        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.fill_all_start_fields_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!Utils.isEmailValid(email)) {
            Toast.makeText(getContext(), getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_on_boarding_email_sign_in;
    }

    @Override
    public void onNetworkServerError(int i, @Nullable String message) {
        // Each error callback only hides the overlay; the numeric code and message are not shown
        // to the user.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int i) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onUnknownError(int i) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onSignInRequested() {
        // The overlay is shown here and hidden again by every success, fail and error callback.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignInSuccess() {
        bar.setVisibility(View.GONE);
        // The host is told only when a listener is present.
        if (getListener() != null) getListener().onAuthDone();
    }

    @Override
    public void onSignInFail() {
        bar.setVisibility(View.GONE);
        Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestorePasswordSuccess() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onRestorePasswordFail() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NotNull String message) {
        // The message is shown with an "error - " prefix, so "timeout" appears as "error -
        // timeout".
        Toast.makeText(getContext(), "error - " + message, Toast.LENGTH_LONG).show();
    }
}
