/*
 * Sign-in screen that takes an email and password or a Facebook or Google login and hands the
 * result to an injected presenter. Social logins run through two injected SignInBehavior objects
 * that report back through the GetSocialPersonListener callbacks. Presenter outcomes come back
 * through the View callbacks, which show or hide a progress overlay and show toasts. On success
 * the token is posted on the default EventBus as an AuthEvent and the screen closes. The presenter
 * and both behaviors must already be injected when onCreate runs, because it uses them at once.
 */
package ru.fenranor.lingo.sign_in;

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
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.sign_in.injection.DaggerSignInComponent;
import ru.fenranor.lingo.sign_in.injection.SignInModule;
import ru.fenranor.lingo.sign_up.SignUpActivity;

/**
 * Serves two roles: GetSocialPersonListener for the social behaviors' results, and
 * SignInPresenter.View for the presenter's results.
 */
public class SignInActivity extends BaseActivity implements GetSocialPersonListener, SignInPresenter.View {
    private static final String TAG = "SignInActivity";

    /**
     * These three views stay null until onCreate assigns them, so any callback that reaches the
     * presenter's View methods before then would fail on bar.
     */
    public TextView signInEmail;
    public TextView signInPassword;
    public View bar;

    @Inject
    SignInPresenter presenter;

    @Inject
    @Named("facebook_sign_in")
    SignInBehavior facebookBehavior;

    @Inject
    @Named("google_sign_in")
    SignInBehavior googleBehavior;

    @Override
    protected void inject(AppComponent component) {
        // Builds a sign-in component on top of the app-wide component, with a SignInModule given
        // this activity for both arguments. It then fills this activity's @Inject fields from that
        // component.
        DaggerSignInComponent.builder()
                .appComponent(component)
                .signInModule(new SignInModule(this,this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Attached before any click listener exists, so every presenter call made from the buttons
        // has a view to report to.
        presenter.attach(this);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v-> finish());

        signInEmail = (TextView) findViewById(R.id.sign_in_email);
        signInPassword = (TextView) findViewById(R.id.sign_in_password);
        bar = (View) findViewById(R.id.sign_in_bar);

        findViewById(R.id.btnFacebook).setOnClickListener(v-> facebookBehavior.onClick());
        findViewById(R.id.btnGooglePlus).setOnClickListener(v-> googleBehavior.onClick());

        // The presenter gets the raw field text only after verifyFields passes. An empty field or
        // an email that fails Utils.isEmailValid stops here with a toast.
        findViewById(R.id.sign_in_btn).setOnClickListener(v-> {
            if (!verifyFields()) return;
            presenter.signInEmailUser(signInEmail.getText().toString(),
                    signInPassword.getText().toString());
        });

        // Password restore skips verifyFields, so an empty or malformed email reaches the
        // presenter unchanged.
        findViewById(R.id.sign_in_forgot_password_btn).setOnClickListener(v->
            presenter.restorePassword(signInEmail.getText().toString()));
        // Finishing after starting SignUpActivity removes this screen from the back stack, so Back
        // from sign-up does not return here.
        findViewById(R.id.sign_in_sign_up_btn).setOnClickListener(v->{
            startActivity(new Intent(this,SignUpActivity.class));
            finish();
        });

        // consume touches so views under the progress overlay stay inactive
        bar.setOnTouchListener((v,e) -> true);

        // Each behavior gets its own onCreate only after every view and listener above is set up.
        facebookBehavior.onCreate();
        googleBehavior.onCreate();
    }

    @Override
    protected boolean eventBusNeeded() {
        // The screen posts AuthEvent to the default bus in onSuccess but declares no subscriber
        // methods of its own.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy drops the presenter's link to this activity while the
        // activity is still valid.
        presenter.detach(this);
        super.onDestroy();
    }

    private boolean verifyFields() {

        String email = signInEmail.getText().toString();
        String password = signInPassword.getText().toString();

        if(email.isEmpty() || password.isEmpty()) {

            showToast(getString(R.string.fill_all_start_fields_error));
            return false;
        } else if(!Utils.isEmailValid(email)){

            showToast(getString(R.string.email_not_valid_error));
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both behaviors with no filtering by requestCode, after the base
        // class has handled it.
        facebookBehavior.onActivityResult(requestCode,resultCode,data);
        googleBehavior.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onSuccess(@NotNull SocialPerson p, int netType, @NotNull String uuid) {
        // The listener's argument order (person, netType, uuid) is reordered to uuid, netType,
        // person for the presenter call.
        presenter.signInSocialNetworkUser(uuid,netType,p);
    }

    @Override
    public void onError(@NotNull String errorMessage) {
        // Goes through showMessage, so the user sees the text with an "error - " prefix.
        showMessage(errorMessage);
    }

    @Override
    public void onNetworkServerError(int errorCode, @Nullable String errorMessage) {
        // Server, IO and unknown errors only hide the overlay; none of the three shows the user
        // any message.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkIOError(int errorCode) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onUnknownError(int errorCode) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onSignInRequested() {
        // Showing the overlay also blocks input to the form, because the overlay consumes every
        // touch.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignInSuccess(@NonNull String token) {
        // The overlay is hidden and the token is posted before finish(), so subscribers get the
        // AuthEvent while this screen is closing.
        bar.setVisibility(View.GONE);
        EventBus.getDefault().post(new AuthEvent(token));
        finish();
    }

    @Override
    public void onSignInFail() {
        bar.setVisibility(View.GONE);
        Toast.makeText(this,"fail",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRestorePasswordSuccess(@Nullable String message) {
        bar.setVisibility(View.GONE);
        // A null message hides the overlay without any toast; failures below follow the same rule.
        if (message != null) {
            Toast.makeText(this,message,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRestorePasswordFail(@Nullable String error) {
        bar.setVisibility(View.GONE);
        if (error != null) {
            Toast.makeText(this,"error - "+error,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        // Shared by onError and any presenter-side messages. Every message is shown as a long
        // toast with an "error - " prefix.
        Toast.makeText(this,"error - "+message,Toast.LENGTH_LONG).show();
    }
}
