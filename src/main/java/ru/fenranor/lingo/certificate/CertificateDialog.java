/*
 * Shows certificate progress and, once enough tests are confirmed, a form for name, email and
 * phone that is passed to the presenter for mailing. The dialog attaches to the injected presenter
 * in onCreate and detaches in onDestroy. onCreateDialog builds the views in a locked state and
 * requests grades, and the presenter answers through the View callbacks, which unlock the button,
 * fill the progress bar and report results as toasts.
 */
package ru.fenranor.lingo.certificate;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.certificate.injection.DaggerCertificateComponent;
import ru.fenranor.lingo.certificate.model.SendToMailDTO;
import ru.fenranor.lingo.certificate.model.TestGradesDTO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseDialogFragment;

public class CertificateDialog extends BaseDialogFragment implements CertificatePresenter.View {
    public static final String TAG = "CertificateDialog";
    /**
     * Confirmed tests needed to unlock the certificate; also used as the progress bar maximum, so
     * progress reads as a share of this count.
     */
    private static final int TESTS_TO_CERT = 300;

    private TextView progressDesc;
    private ProgressBar progressBar;
    private ImageView averageGrade;

    private View infoContainer;
    private View readyContainer;
    private Button getBtn;

    private EditText name;
    private EditText email;
    private EditText phone;

    /**
     * Injected through DaggerCertificateComponent built on the app component; onCreate uses it at
     * once, so injection has to happen before then.
     */
    @Inject
    CertificatePresenter presenter;

    public static CertificateDialog newInstance() {
        Bundle args = new Bundle();

        CertificateDialog fragment = new CertificateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerCertificateComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here, before onCreateDialog calls getTestGrades, lets the presenter's results
        // reach this view.
        presenter.attach(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        // Inflated without a parent because the Dialog receives the view later through
        // setContentView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_certificate, null);

        infoContainer = view.findViewById(R.id.certificate_info_container);
        readyContainer = view.findViewById(R.id.certificate_ready_container);
        getBtn = view.findViewById(R.id.certificate_info_btn);
        averageGrade = view.findViewById(R.id.certificate_info_average_grade_img);

        name = view.findViewById(R.id.certificate_ready_name);
        email = view.findViewById(R.id.certificate_ready_email);
        phone = view.findViewById(R.id.certificate_ready_phone);
        progressBar = view.findViewById(R.id.certificate_info_progress_bar);
        progressDesc = view.findViewById(R.id.certificate_info_progress_description);

        View closeBtn = view.findViewById(R.id.certificate_close_btn);
        closeBtn.setOnClickListener(v -> this.dismiss());

        View sendBtn = view.findViewById(R.id.certificate_ready_btn);
        // Field text is read at click time and passed as is, with no trimming or checks in the
        // dialog itself.
        sendBtn.setOnClickListener(v -> this.presenter.sendToMail(
                new SendToMailDTO(
                        this.name.getText().toString(),
                        this.email.getText().toString(),
                        this.phone.getText().toString()
                )
        ));

        // Swaps the progress panel for the form in place; the button is only clickable after
        // onGetTestGradesSuccess enables it.
        getBtn.setOnClickListener(v -> {
            this.infoContainer.setVisibility(View.GONE);
            this.readyContainer.setVisibility(View.VISIBLE);
        });
        // Starts disabled with a placeholder A+ grade image until grades arrive; onUnknownError
        // only shows a toast, so in that case the button stays disabled.
        this.getBtn.setEnabled(false);
        this.getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_re_gr_rnd_sebd_button));
        this.getBtn.setText(R.string.certificate_button_get_cert);
        averageGrade.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.grade_a_plus));
        progressBar.setMax(TESTS_TO_CERT);

        // Requested only after every view is bound, because the success callback writes to them.
        presenter.getTestGrades();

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
    public void onGetTestGradesSuccess(@NotNull TestGradesDTO grades) {
        int photo = grades.getAverageGrade().getImage(grades.getDictId());
        averageGrade.setImageDrawable(ContextCompat.getDrawable(getContext(), photo));
        // Example: 299 confirmed keeps the button disabled and 300 enables it; counts above 300
        // simply fill the bar, since its maximum is TESTS_TO_CERT.
        if (grades.getConfirmed() >= TESTS_TO_CERT) {
            this.getBtn.setEnabled(true);
            this.getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_gr_rnd_send_button));
        } else {
            this.getBtn.setEnabled(false);
            this.getBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sh_re_gr_rnd_sebd_button));
        }
        progressBar.setProgress(grades.getConfirmed());
        // tests_passed is a format string that takes the confirmed count as its single argument.
        progressDesc.setText(String.format(
                getResources().getString(R.string.tests_passed),
                grades.getConfirmed()
        ));
    }

    @Override
    public void onSendDTOValid() {
        Toast.makeText(getContext(), R.string.send, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendDTOInvalid() {
        Toast.makeText(getContext(), R.string.incorrect_input, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSendToMailSuccess(boolean success) {
        if (success) {
            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
        }

        // Dismisses whether or not sending succeeded, so a failed send means reopening the dialog
        // to try again.
        this.dismiss();
    }

    @Override
    public void onUnknownError(int i) {
        Toast.makeText(getContext(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
    }
}
