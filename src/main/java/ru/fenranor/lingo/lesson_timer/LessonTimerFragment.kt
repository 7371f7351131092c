/*
 * Shows a minutes-and-seconds clock in a fragment that either counts up from when it was created
 * or counts down to a fixed end time. The companion factories store a mode and an absolute time in
 * milliseconds in the arguments. onViewCreated reads them and posts a runnable on a main-thread
 * handler; the runnable calls updateTimer and reposts itself every second until onDestroyView
 * clears the handler.
 */
package ru.fenranor.lingo.lesson_timer

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import java.util.concurrent.TimeUnit

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment

class LessonTimerFragment : BaseFragment<BaseFragment.Listener>() {

	companion object {
		const val TYPE_KEY = "TYPE_KEY"
		const val START_TIME_KEY = "START_TIME_KEY"
		const val LESSON_TYPE = 1
		const val TEST_TYPE = 2
		const val CLOCK_UPDATE = 1000L
		const val TAG = "LessonTimerFragment"
		/**
		 * timeToStop is a duration in milliseconds that is turned into an absolute end time, so
		 * the countdown keeps its deadline however late the view is created.
		 */
		fun newInstance(timeToStop: Long): LessonTimerFragment {
			val args = Bundle()
			args.putInt(TYPE_KEY, TEST_TYPE)
			args.putLong(START_TIME_KEY, timeToStop + System.currentTimeMillis())
			val fragment = LessonTimerFragment()
			fragment.arguments = args
			return fragment
		}

		fun newInstance(): LessonTimerFragment {
			val args = Bundle()
			args.putInt(TYPE_KEY, LESSON_TYPE)
			args.putLong(START_TIME_KEY, System.currentTimeMillis())
			val fragment = LessonTimerFragment()
			fragment.arguments = args
			return fragment
		}
	}

	private var type = 1
	private var startTime = 0L
	private lateinit var value: TextView
	private lateinit var handler: Handler

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no arguments the fragment falls back to counting up from now.
		type = arguments?.getInt(TYPE_KEY) ?: LESSON_TYPE
		startTime = arguments?.getLong(START_TIME_KEY) ?: System.currentTimeMillis()
		handler = Handler()
		value = view.findViewById(R.id.lesson_timer_value)
		when (type) {
			LESSON_TYPE -> {
				// counts up from the start time
				handler.post(object : Runnable {
					override fun run() {
						updateTimer(System.currentTimeMillis() - startTime)
						handler.postDelayed(this, CLOCK_UPDATE)
					}
				})
			}
			TEST_TYPE -> {
				// counts down to the stop time
				handler.post(object : Runnable {
					override fun run() {
						updateTimer(startTime - System.currentTimeMillis())
						handler.postDelayed(this, CLOCK_UPDATE)
					}
				})
			}
		}
	}

	override fun onDestroyView() {
		// Without this the runnable would keep reposting itself and writing to a TextView whose
		// view is gone.
		handler.removeCallbacksAndMessages(null)
		super.onDestroyView()
	}

	override fun getContentResId(): Int {
		return R.layout.fragment_lesson_timer
	}

	override fun getEventBusNeeded(): Boolean {
		return false
	}

	override fun inject(component: AppComponent) {
	}

	/**
	 * Minutes are taken within the hour and seconds within the minute: for 3,725,000 ms, toMinutes
	 * gives 62 minus 60 = 2 and toSeconds gives 3725 minus 3720 = 5, passed to the format as 2
	 * then 5.
	 */
	private fun updateTimer(passed: Long) {
		// Does nothing while the fragment has no context.
		context?.let { context ->
			val format = context.getString(R.string.blue_clock_time)
			val minutes = TimeUnit.MILLISECONDS.toMinutes(passed) -
					TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(passed))
			val seconds = TimeUnit.MILLISECONDS.toSeconds(passed) -
					TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(passed))
			value.setText(String.format(format, minutes, seconds))
		}
	}


}
