/*
 * Runs a letter-tile answer input. setText splits the target word into one Key per distinct
 * character plus a shared space key, each counting how often its character occurs, and hands the
 * sorted keys to the grid adapter. A tap spends one use of a key and appends its character to
 * userText, and backspace pops the last character and returns the use to its key. When the typed
 * length reaches the target length, the listener gets a verdict. The help button counts down
 * through helpHandler, then erases from the first wrong character on and shows the answer as a
 * hint; setText must run before any tap or help.
 */
package ru.fenranor.lingo.keyboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.HelpButton;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;
import ru.fenranor.lingo.keyboard.injection.DaggerKeyboardComponent;
import ru.fenranor.lingo.keyboard.injection.KeyboardModule;
import ru.fenranor.lingo.keyboard.view.Key;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

public class KeyboardFragment extends BaseFragment<KeyboardFragment.Listener> implements Key.Listener, KeyboardPresenter.View {
	/**
	 * Number of one-second countdown ticks shown before the answer is revealed.
	 */
	private static final int MAX_HELP_TIME_COUNT = 3;

	@Override
	protected boolean contextListener() {
		return false;
	}

	public static final String TAG = "KeyboardFragment";

	public static KeyboardFragment newInstance(){
		Bundle args = new Bundle();
		KeyboardFragment fragment = new KeyboardFragment(); 
		fragment.setArguments(args);
		return fragment;
	}

	private TextView tvAnswer;
	private TextView tvHint;

	/**
	 * Target answer, lower-cased by setText; null until setText runs.
	 */
	private String text;
	/**
	 * Characters typed so far; it cannot grow past text's length, because each key can be spent
	 * only as often as its character occurs in text.
	 */
	private String userText = "";
	/**
	 * onClick treats a tap on this key as erase; it gets no listener here.
	 */
	private Key backspaceOld;
	private Key space;
	/**
	 * Maps each distinct non-space character of text to its Key, so backspace can find which key
	 * to refill.
	 */
	private Map<String, Key> map = new HashMap<>();

	private TextView hintHeight;
	private HelpButton helpButton;

	/**
	 * Ticks left in the current help run: reset on each help tap and decremented by helpRunnable.
	 */
	private int helpTimeCount;

	@Inject
	KeyboardAdapter adapter;

	@Inject
	KeyboardPresenter presenter;

	@Inject
	Handler helpHandler;

	@Override
	protected void inject(@NotNull AppComponent appComponent) {
		DaggerKeyboardComponent.builder()
				.appComponent(appComponent)
				.keyboardModule(new KeyboardModule())
				.build()
				.inject(this);
	}

	@Override
	protected boolean getEventBusNeeded() {
		return false;
	}

	@Override
	protected int getContentResId() {
		return R.layout.fragment_keyboard;
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.attach(this);

		backspaceOld = new Key(getContext());
		tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
		tvHint = (TextView) view.findViewById(R.id.tvHint);
		hintHeight = (TextView) view.findViewById(R.id.tvHintHeight);

		space = (Key) view.findViewById(R.id.keySpace);
		space.setListener(this);
		view.findViewById(R.id.keyBackspace).setOnClickListener(view1 -> onBackSpacePressed());

		GridView grid = (GridView) view.findViewById(R.id.grid);
		grid.setAdapter(adapter);
		// Column width needs the grid's measured width, so it is set on the first layout pass with
		// a non-zero width, and then the listener removes itself. Example: a 1000 px grid with 120
		// px keys gives round(8.33) = 8 columns of 125 px; a grid narrower than 1.5 keys still
		// divides by 2.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(grid.getWidth() == 0){
					return;
				}
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int keySize = getResources().getDimensionPixelSize(R.dimen.key_size);
				int columnCount = Math.round((float)grid.getWidth() / keySize);
				int columnWidth = grid.getWidth() / Math.max(columnCount, 2);
				grid.setColumnWidth(columnWidth);
			}
		});
		helpButton = (HelpButton) view.findViewById(R.id.buttonHelp2);
		helpButton.setOnClickListener(view1 -> {
			// When the premium check returns true, the tap opens the subscription screen instead
			// of helping.
			if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) {
				startActivity(new Intent(getContext(), PremiumSubscriptionsActivity.class));
				return;
			}
			helpButton.setEnabled(false);
			// The 3.5 s disable covers the three one-second ticks and the reveal at about 3 s.
			helpButton.postDelayed(() -> helpButton.setEnabled(true), 3500L);
			helpTimeCount = MAX_HELP_TIME_COUNT;
			helpHandler.post(helpRunnable);
		});
	}
	
	@Override
	public void onDestroyView() {
		// Drops pending ticks so helpRunnable cannot touch views after they are destroyed.
		helpHandler.removeCallbacks(helpRunnable);
		presenter.detach(this);
		super.onDestroyView();
	}

	@Override
	public void onClick(Key key) {
		// Any tap clears a hint shown by help.
		tvHint.setHint("");

		if(backspaceOld.equals(key)) {
			if(userText.length() < 1) return;
			String lastChar = userText.substring(userText.length() - 1);
			Key item = null;
			if(space.getCharText().equals(lastChar)) {
				item = space;
			} else {
				item = map.get(lastChar);
			}
			if (item == null) {
				return;
			}
			item.setCount(item.getCount() + 1);
			userText = userText.substring(0, userText.length() - 1);
			tvAnswer.setText(userText);
		} else {
			if(key.getCount() <= 0){
				return;
			}
			key.setCount(key.getCount() - 1);
			userText += key.getCharText();
			tvAnswer.setText(userText);

			if(!"".equals(tvHint.getHint().toString()))
				tvHint.setHintTextColor(Color.WHITE);

			// Example: with text "cat", typing c, a, t makes userText equal text and onCorrect
			// fires. If the full-length input differs, every character goes back to its key first,
			// so userText is empty when compared below and onWrong fires.
			if(userText.length() == text.length()) {
				// Проверка на правильность ввода
				if(!userText.equals((text.substring(0, userText.length())))) {
					int d = userText.length();
					for (int i = 0; i < d; i++) {
						onBackSpacePressed();
					}
				}
				if(getListener() == null){
					return;
				}
				if(userText.toLowerCase().equals(text.toLowerCase())) {
					getListener().onCorrect();
				} else {
					getListener().onWrong();
				}
			}
		}
	}

	/**
	 * Must run after onViewCreated because it writes to the views. Example: "Hi yo" becomes "hi
	 * yo", the space count becomes 1, and h, i, o, y each get one key with count 1, sorted by
	 * character.
	 */
	public void setText(String newText){
		newText = newText.toLowerCase();
		this.text = newText;
		tvAnswer.setText("");
		hintHeight.setHint(text);

		space.setCount(0);
		// The space key's character is only set here, so the space checks in onClick and
		// onBackSpacePressed depend on setText having run.
		space.setCharText(" ");
		userText = "";
		map.clear();

		List<Key> keys = new ArrayList<>();
		for(int i = 0; i < newText.length(); i++){
			String currentChar = Character.toString(newText.charAt(i));
			// Пробел
			if (currentChar.equals(space.getCharText())) {
				space.setCount(space.getCount() + 1);
			} else {
				Key item = map.get(currentChar);
				if (item == null) {
					item = new Key(getContext());
					item.setCharText(currentChar);
					item.setCount(1);
					item.setListener(this);
					map.put(currentChar, item);
					// Only the first occurrence creates a key and lists it; later occurrences
					// raise its count, so each character appears once in keys.
					keys.add(item);
				} else {
					item.setCount(item.getCount() + 1);
				}
			}
		}
		Collections.sort(keys, new AlphabeticallyComparator());
		adapter.replaceItems(keys);
	}

	/**
	 * Each run either shows one countdown tick and reposts itself a second later, or, once the
	 * ticks run out, reveals the answer.
	 */
	private Runnable helpRunnable = new Runnable() {
		@Override
		public void run() {
			if(helpTimeCount > 0){
				if(helpTimeCount == MAX_HELP_TIME_COUNT) {
					helpButton.setEmptyBackground();
				}
				// Post-decrement shows the current value and then lowers it, giving 3, 2, 1 on
				// successive runs.
				helpButton.setDescTime(helpTimeCount--);
				helpHandler.postDelayed(this, 1000);
			} else {
				helpButton.clearDescTime();
				helpButton.setHelpBackground();
				// Example: with text "cat" and typed "cx", the first mismatch is the second
				// character, so one backspace removes "x" and "c" stays before the hint appears.
				String[] sp = text.split("");
				String originalText = tvAnswer.getText().toString();
				String[] sp1 = originalText.split("");
				// Erase everything from the first wrong character on, then show the answer as a hint
				for(int i = 0; i < sp1.length; i++) {
					if(!sp1[i].equals(sp[i])) {
						int d = sp1.length - i;
						for (int j = 0; j < d; j++) {
							onBackSpacePressed();
						}
						break;
					}
				}
				// The next key tap clears this hint in onClick.
				tvHint.setHint(text);
			}
		}
	};

	/**
	 * Gives one use back to the key that produced the last character: space if it matches the
	 * space key, otherwise the key from map. Does nothing on empty input or on a character with no
	 * key.
	 */
	public void onBackSpacePressed() {
		if (userText.length() < 1) return;
		String lastChar = userText.substring(userText.length() - 1);
		Key item = null;
		if (space.getCharText().equals(lastChar)) {
			item = space;
		} else {
			item = map.get(lastChar);
		}
		if (item == null) {
			return;
		}
		item.setCount(item.getCount() + 1);
		userText = userText.substring(0, userText.length() - 1);
		tvAnswer.setText(userText);
	}

	@Override
	public void onUnknownError(int error) {
	}

	public HelpButton getHelpButton(){
		return helpButton;
	}

	/**
	 * Gets the verdict once the typed answer reaches the target length.
	 */
	public interface Listener extends BaseFragment.Listener {
		void onWrong();
		void onCorrect();
	}

	/**
	 * Orders keys by String.compareTo on their characters, which compares char codes, not locale
	 * rules.
	 */
	private class AlphabeticallyComparator implements Comparator<Key> {
		@Override
		public int compare(Key key, Key t1) {
			return key.getCharText().compareTo(t1.getCharText());
		}
	}
}
