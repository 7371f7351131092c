/*
 * Shows the two lesson slide-order choices and keeps their radio buttons in step with the
 * presenter. Taps on the surrounding views send order code 2 (natural) or 1 (random) to the
 * presenter. The request at the end of onCreate asks for the stored code. Both answers come back
 * through the success callbacks and end in updateGui. The presenter is attached in onCreate and
 * detached in onDestroy, so it only reports to a live screen.
 */
package ru.fenranor.lingo.lesson_slides_order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_slides_order.injection.DaggerLessonSlidesOrderComponent;

public class LessonSlidesOrderActivity extends BaseActivity implements LessonSlidesOrderPresenter.View {
	private static final String TAG = LessonSlidesOrderActivity.class.getSimpleName();

	@Inject
	LessonSlidesOrderPresenter presenter;


	private RadioButton randomOrderRb;
	private RadioButton naturalOrderRb;


	@Override
	protected void inject(AppComponent appComponent) {
		DaggerLessonSlidesOrderComponent.builder()
				.appComponent(appComponent)
				.build()
				.inject(this);
	}

	@Override
	protected boolean eventBusNeeded() {
		return false;
	}

	@Override
	protected void onCreate(Bundle instance) {
		final LessonSlidesOrderActivity activity = this;
		super.onCreate(instance);
		setContentView(R.layout.activity_lesson_slides_order);

		// Attach comes before the getSlidesOrder request below so the presenter has a view to
		// answer.
		presenter.attach(this);

		findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> activity.finish());
		naturalOrderRb = findViewById(R.id.lesson_slides_order_natural_rb);
		// Clicks are handled on these container views; the radio buttons only show the state that
		// updateGui sets.
		View naturalView = findViewById(R.id.lesson_slides_order_natural_btn);
		randomOrderRb = findViewById(R.id.lesson_slides_order_random_rb);
		View randomView = findViewById(R.id.lesson_slides_order_random_btn);

		// 2 = natural order, 1 = random order
		naturalView.setOnClickListener(v -> activity.presenter.setSlidesOrder(2));
		randomView.setOnClickListener(v -> activity.presenter.setSlidesOrder(1));

		presenter.getSlidesOrder();
	}


	@Override
	protected void onDestroy() {
		presenter.detach(this);
		super.onDestroy();
	}

	@Override
	public void onGetSlidesOrderSuccess(int slidesOrder) { updateGui(slidesOrder); }

	@Override
	public void onSetSlidesOrderSuccess(int slidesOrder) { updateGui(slidesOrder); }

	@Override
	public void onUnknownError(int code) {
	}

	private void updateGui(int order) {
		// Codes other than 1 and 2 fall through the switch and leave both buttons as they were.
		switch (order) {
			case 1: // random
				naturalOrderRb.setChecked(false);
				randomOrderRb.setChecked(true);
				break;
			case 2: // natural
				naturalOrderRb.setChecked(true);
				randomOrderRb.setChecked(false);
				break;
		}
	}
}
