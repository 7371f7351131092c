/*
 * Shows the results of one lesson from a Statistic passed in the fragment arguments, then sets a
 * grade icon once the presenter reports the dictionary id. The fragment must be built through
 * newInstance, because onViewCreated reads the Statistic back under DATA_KEY. The presenter comes
 * from injection and must be present before onCreate attaches it; onDestroy detaches it.
 * onViewCreated fills four label/value rows, then asks for the dictionary id, and
 * onGetDictIdSuccess combines that id with the stored Statistic to choose among three icon sets.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_statistics_content.injection.DaggerLessonStatisticsContentComponent;
import ru.fenranor.lingo.model.GradesEnum;

public class LessonStatisticContentFragment extends BaseFragment<BaseFragment.Listener> implements LessonStatisticsContentPresenter.View {

    private static final String TAG = "LessonStatisticContentFragment";
    private static final String DATA_KEY = "DATA_KEY";

    @Inject
    LessonStatisticsContentPresenter presenter;

    private Statistic data;

    private ImageView ivGrade;

    /**
     * Stores the Statistic as a Serializable in the arguments bundle. Android keeps that bundle
     * when it re-creates the fragment, so onViewCreated can still read it back.
     */
    public static LessonStatisticContentFragment newInstance(Statistic data) {
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, data);
        LessonStatisticContentFragment fragment = new LessonStatisticContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_lesson_statistic;
    }

    @Override
    protected void inject(@NotNull AppComponent appComponent) {
        DaggerLessonStatisticsContentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the Statistic written by newInstance. A fragment created without those arguments
        // fails here with a NullPointerException from getArguments().
        data = (Statistic) getArguments().getSerializable(DATA_KEY);

        TextView tvDesc1 = view.findViewById(R.id.tvDesc1);
        TextView tvDesc2 = view.findViewById(R.id.tvDesc2);
        TextView tvDesc3 = view.findViewById(R.id.tvDesc3);
        TextView tvDesc4 = view.findViewById(R.id.tvDesc4);
        TextView tvValue1 = view.findViewById(R.id.tvValue1);
        TextView tvValue2 = view.findViewById(R.id.tvValue2);
        TextView tvValue3 = view.findViewById(R.id.tvValue3);
        TextView tvValue4 = view.findViewById(R.id.tvValue4);
        ivGrade = view.findViewById(R.id.ivGrade);

        tvDesc4.setText(R.string.lesson_stat_desc4);
        // Formats with two decimals, a literal percent sign and the device locale: 87.5 becomes
        // "87.50%", or "87,50%" in a locale that uses a decimal comma.
        tvValue4.setText(String.format(Locale.getDefault(), "%.2f%%", data.percent));

        // The flashcard scenarios show the known, need-to-repeat and viewed counts and hide the
        // grade icon. Every other scenario shows a correct-answer percentage and the points, and
        // hides the second row.
        switch (data.scenario){
            case FLASHCARDS:
            case CLOSED_FLASHCARDS:
                tvDesc1.setText(R.string.lesson_stat_you_know);
                tvDesc2.setText(R.string.lesson_stat_need_to_repeat);
                tvDesc3.setText(R.string.lesson_stat_viewed);
                tvValue1.setText(String.valueOf(data.known));
                tvValue2.setText(String.valueOf(data.needToRepeat));
                tvValue3.setText(String.valueOf(data.viewed));
                ivGrade.setVisibility(View.INVISIBLE);
                break;
            default:
                tvDesc1.setText(R.string.lesson_stat_correct_answers);
                tvDesc2.setVisibility(View.INVISIBLE);
                tvDesc3.setText(R.string.lesson_stat_points);
                // The float cast avoids integer division. For 7 known out of 8, 7 / 8.0 = 0.875,
                // times 100 is 87.5, which rounds to 88. If totalInLesson is 0, nothing is thrown:
                // 0 known gives NaN, which rounds to 0, and a positive count gives Infinity, which
                // rounds to Integer.MAX_VALUE.
                int percent = Math.round(data.known / (float) data.totalInLesson * 100);
                tvValue1.setText(String.format(Locale.getDefault(), "%d%%", percent));
                tvValue2.setVisibility(View.INVISIBLE);
                tvValue3.setText(String.valueOf(data.score));
                break;
        }

        // The reply arrives in onGetDictIdSuccess, which reads data and ivGrade. This call must
        // therefore come after both are assigned above.
        presenter.getDictId();
    }

    @Override
    public void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    /**
     * Dictionary id 1 selects the Russian icon, id 4 the German icon and any other id the American
     * icon. Each icon comes from the GradesEnum entry that fromInt returns for data.grade. The
     * image is set even when the flashcard branch has made ivGrade invisible.
     */
    @Override
    public void onGetDictIdSuccess(int dictId) {
        if (dictId == 1){
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_russian);
        } else if (dictId == 4){
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_german);
        } else {
            ivGrade.setImageResource(GradesEnum.fromInt(data.grade).icon_american);
        }
    }

    @Override
    public void onUnknownError(int errorResId) {

    }
}
