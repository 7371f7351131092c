/*
 * Sign-up screen that collects an email, a nick and a password, checks them locally, and then asks
 * the presenter to sign up. The Facebook and Google buttons delegate to injected behaviors, and
 * their success callback feeds the presenter's social sign-up. The presenter reports back through
 * the View callbacks, which show or hide a progress overlay. On success the activity posts an
 * AuthEvent carrying the token to the default EventBus and closes. The presenter and both
 * behaviors must be injected before onCreate, which uses them right away.
 */
package ru.fenranor.lingo.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.model.SocialPerson;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.sign_up.injection.DaggerSignUpComponent;
import ru.fenranor.lingo.sign_up.injection.SignUpModule;

public class SignUpActivity extends BaseActivity implements SignUpPresenter.View, GetSocialPersonListener {
    private static final String TAG = "SignUpActivity";

    @Inject
    @Named("google_sign_up")
    SignInBehavior googleBehavior;

    @Inject
    @Named("facebook_sign_up")
    SignInBehavior facebookBehavior;

    @Inject
    SignUpPresenter presenter;

    public TextView txtEmail;
    public TextView txtNick;
    public TextView txtPassword;
    public TextView txtPasswordRepeat;
    public View bar;

    @Override
    protected void inject(AppComponent appComponent) {
        // This activity fills both SignUpModule arguments, since it is both the presenter's View
        // and the social-person listener.
        DaggerSignUpComponent.builder()
                .appComponent(appComponent)
                .signUpModule(new SignUpModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean eventBusNeeded() {
        // Opts out of the base class's event-bus handling. The activity still posts to the default
        // bus on success.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // The presenter is attached before any click listener exists, so it already holds the view
        // when the first callback arrives. detach in onDestroy is the matching call.
        presenter.attach(this);
        final SignUpActivity that = this;

        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> that.finish());
        txtEmail = (TextView) findViewById(R.id.txtEmail);
        txtNick = (TextView) findViewById(R.id.txtNick);
        txtPassword = (TextView) findViewById(R.id.txtPassword);
        txtPasswordRepeat = (TextView) findViewById(R.id.txtPasswordRepeat);

        bar = findViewById(R.id.sign_up_bar);

        findViewById(R.id.btnSignUp).setOnClickListener(view -> {
            // Local checks come first, and the presenter is called only when all of them pass. The
            // repeated password is never sent.
            if (!that.verifyFields())
                return;
            that.presenter.signUpEmailUser(that.txtEmail.getText().toString(), that.txtNick.getText().toString(), that.txtPassword.getText().toString());
        });

        findViewById(R.id.btnFacebook).setOnClickListener(view -> that.facebookBehavior.onClick());
        findViewById(R.id.btnGooglePlus).setOnClickListener(view -> that.googleBehavior.onClick());

        findViewById(R.id.sign_in_link).setOnClickListener(view -> {
            // Finishing after starting sign-in removes this screen, so back does not return to it.
            that.startActivity(new Intent(that, SignInActivity.class));
            that.finish();
        });

        // progress overlay swallows all touches so nothing underneath reacts
        bar.setOnTouchListener((view, event) -> true);

        // Both behaviors are initialized only after every view and listener is set up.
        facebookBehavior.onCreate();
        googleBehavior.onCreate();
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to both behaviors, so each one must ignore request codes it
        // did not issue.
        facebookBehavior.onActivityResult(requestCode, resultCode, data);
        googleBehavior.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(@NotNull SocialPerson person, int socialNetworkId, @NotNull String token) {
        // A social login succeeded: the token, network id and profile go to the presenter for the
        // social sign-up.
        presenter.signUpSocialNetworkUser(token, socialNetworkId, person);
    }

    @Override
    public void onError(@NotNull String messageId) {
        showMessage(messageId);
    }

    @Override
    public void onNetworkServerError(int i, @Nullable String message) {
        // Network, IO and unknown errors only hide the overlay. No message is shown and the int
        // code is ignored.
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
    public void onSignUpRequested() {
        // Shown when the presenter reports that a request started. Every failure callback and the
        // success callback hide it again.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignUpSuccess(@NonNull String token) {
        bar.setVisibility(View.GONE);
        // The token leaves this screen only through this event. The activity returns no result
        // intent to its caller.
        EventBus.getDefault().post(new AuthEvent(token));
        finish();
    }

    @Override
    public void onSignUpFail() {
        bar.setVisibility(View.GONE);
        Toast.makeText(this, "fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@NotNull String messageId) {
        // The message id is shown raw after a prefix and is not resolved to a string resource.
        Toast.makeText(this, "error - " + messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast: all four fields
     * non-empty, then email format, then an exact password match. Example: email and nick filled,
     * password "abc", repeat "abd" passes the first two checks and fails the third. Text is not
     * trimmed, so a single space counts as filled.
     */
    private boolean verifyFields() {
        String email = txtEmail.getText().toString();
        String nick = txtNick.getText().toString();
        String password = txtPassword.getText().toString();
        String passwordRepeat = txtPasswordRepeat.getText().toString();

        if (email.isEmpty() || nick.isEmpty() || password.isEmpty() || passwordRepeat.isEmpty()) {
            showToast(getString(R.string.fill_all_start_fields_error));
            return false;
        }

        if (!Utils.isEmailValid(email)) {
            showToast(getString(R.string.email_not_valid_error));
            return false;
        }

        if (!password.equals(passwordRepeat)) {
            showToast(getString(R.string.passwords_not_match_error));
            return false;
        }

        return true;
    }
}
