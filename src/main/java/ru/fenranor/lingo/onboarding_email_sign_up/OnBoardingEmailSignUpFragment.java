/*
 * Runs the email sign-up form: the user enters email, name, password and a repeated password, and
 * the fragment checks them locally before passing email, name and password to the injected
 * presenter. The presenter reports back through the View callbacks, which show or hide a
 * touch-blocking progress overlay. On success the host Listener is told that authentication is
 * done. The presenter is attached in onViewCreated and detached in onDestroyView, so callbacks
 * only reach it while the view exists.
 */
package ru.fenranor.lingo.onboarding_email_sign_up;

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
import ru.fenranor.lingo.onboarding_email_sign_up.injection.DaggerOnBoardingEmailSignUpComponent;

public class OnBoardingEmailSignUpFragment extends BaseFragment<OnBoardingEmailSignUpFragment.Listener> implements OnBoardingEmailSignUpPresenter.View {
    private static final String TAG = "OnBoardingEmailSignUpFragment";

    @Inject
    OnBoardingEmailSignUpPresenter presenter;

    public View bar;
    public EditText emailEt;
    public EditText nameEt;
    public EditText passwordEt;
    public EditText passwordRepeatEt;

    @Override
    protected void inject(@NonNull AppComponent component) {
        // Fills the @Inject presenter field from a component built on the app component; the field
        // stays null until this runs, and onViewCreated dereferences it.
        DaggerOnBoardingEmailSignUpComponent.builder().appComponent(component).build().inject(this);
    }

    public static OnBoardingEmailSignUpFragment newInstance() {
        // The bundle is empty and nothing in this class reads arguments back.
        Bundle args = new Bundle();
        OnBoardingEmailSignUpFragment fragment = new OnBoardingEmailSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with detach in onDestroyView, so the presenter holds this view only between the
        // two.
        presenter.attach(this);

        final OnBoardingEmailSignUpFragment fragment = this;

        Toolbar toolbar = view.findViewById(R.id.on_boarding_email_sign_up_toolbar);
        // Back navigation is left to the host through Listener.popBackStack.
        toolbar.setNavigationOnClickListener(v -> fragment.getListener().popBackStack());

        emailEt = view.findViewById(R.id.on_boarding_email_sign_up_email);
        nameEt = view.findViewById(R.id.on_boarding_email_sign_up_name);
        passwordEt = view.findViewById(R.id.on_boarding_email_sign_up_password);
        passwordRepeatEt = view.findViewById(R.id.on_boarding_email_sign_up_repeat_password);


        view.findViewById(R.id.on_boarding_email_sign_up_btn)
                .setOnClickListener(v -> {
                    // A failed check has already shown its own toast; the repeated password is
                    // never sent and is only compared locally.
                    if (!fragment.verifyFields()) return;
                    fragment.presenter.signUpEmailUser(
                            fragment.emailEt.getText().toString(),
                            fragment.nameEt.getText().toString(),
                            fragment.passwordEt.getText().toString()
                    );
                });


        // Made visible by onSignUpRequested and hidden again by every result or error callback.
        bar = view.findViewById(R.id.on_boarding_email_sign_up_bar);
        // The progress overlay swallows all touches so the form can't be used while it is shown
        bar.setOnTouchListener((v, event) -> {
            return true;
        });
    }

    @Override
    public void onDestroyView() {
        // Detaching before super tears the view down keeps late presenter callbacks from touching
        // views that are going away.
        presenter.detach(this);
        super.onDestroyView();
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_on_boarding_email_sign_up;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onNetworkServerError(int code, @org.jetbrains.annotations.Nullable String errorBody) {
        // The error callbacks only hide the overlay; any text for the user comes through
        // showMessage.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int code) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onUnknownError(int code) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onSignUpRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignUpSuccess() {
        bar.setVisibility(View.GONE);

        // With no listener set, a successful sign-up only hides the overlay.
        if (getListener() != null)
            getListener().onAuthDone();
    }

    @Override
    public void onSignUpFail() {
        bar.setVisibility(View.GONE);
        Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@NotNull String msg) {
        Toast.makeText(getContext(), "error - " + msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the checks in order and stops at the first failure with its toast; emptiness is not
     * trimmed, so a single space counts as filled. Example: all fields filled, valid email,
     * password "abc" and repeat "abd" reaches the match check, shows the mismatch toast and
     * returns false.
     */
    private boolean verifyFields() {
        String email = emailEt.getText().toString();
        String name = nameEt.getText().toString();
        String password = passwordEt.getText().toString();
        String passwordRepeat = passwordRepeatEt.getText().toString();

        if (email.isEmpty() || name.isEmpty() || password.isEmpty() || passwordRepeat.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.fill_all_start_fields_error), Toast.LENGTH_SHORT).show();
            return false;

        } else if (!Utils.isEmailValid(email)) {
            Toast.makeText(getContext(), getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            return false;

        }

        // Uses equals, so the match is exact and case-sensitive.
        if (!password.equals(passwordRepeat)){
            Toast.makeText(getContext(), getString(R.string.passwords_not_match_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * The host must implement this: popBackStack serves the toolbar's navigation icon and
     * onAuthDone is called after a successful sign-up.
     */
    public interface Listener  extends BaseFragment.Listener{
        void popBackStack();

        void onAuthDone();
    }
}
