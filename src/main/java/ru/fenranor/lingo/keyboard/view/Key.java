/*
 * Draws one keyboard tile inflated from view_key: a character label, a remaining-use counter and a
 * clickable background. setCount keeps the display tied to the number, hiding the whole tile at
 * zero and only the counter at one. Taps on the background go to the Listener given to
 * setListener. Styled XML attributes set the character, count and white style once inflation
 * finishes.
 */
package ru.fenranor.lingo.keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public class Key extends FrameLayout {

	public Key(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.view_key, this, true);
		// The attributes are read here but applied in onFinishInflate, after the child views below
		// are found.
		attributes = getContext().obtainStyledAttributes(attrs, R.styleable.KeyboardKey, 0, 0);

		frame = (FrameLayout)findViewById(R.id.frame);
		fieldChar = (TextView)findViewById(R.id.textChar);
		fieldCount = (TextView)findViewById(R.id.textCount);
		bg = findViewById(R.id.key_bg);
	}
	public Key(Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }

    public Key(Context context) {
    	this(context, null);
    }

	private final TypedArray attributes;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setAttrs();
	}

	@DrawableRes private static final int back_white = R.drawable.button_back_white;

	private FrameLayout frame;
	private TextView fieldChar;
	private TextView fieldCount;
	private View bg;

	private String charText;
	/**
	 * Stays 2 until setCount or an XML count attribute replaces it.
	 */
	private int count = 2;

	private boolean white = false;

	private void setAttrs() {
		for(int i=0; i<attributes.getIndexCount(); i++){
			// Indices 0, 1 and 2 are positions in R.styleable.KeyboardKey, read as the character
			// string, the count integer and the white flag.
			switch (attributes.getIndex(i)) {
				case 0:
					setCharText(attributes.getString(0));
					break;
				case 1:
					setCount(attributes.getInteger(1, 0));
					break;
				case 2:
					white = attributes.getBoolean(2, white);
					setColor();
					break;
				default:
					break;
			}
	    }
	    attributes.recycle();
	}

	private void setColor(){
		if(white) {
			frame.setBackgroundResource(back_white);
			fieldChar.setTextColor(getResources().getColor(R.color.app_blue));
		}
	}

	public void setCharText(String text) {
		this.charText = text;
		fieldChar.setText(text);
    }

    public String getCharText() {
    	return charText;
    }

	public void setCount(int count) {
		this.count = count;
		fieldCount.setText(String.valueOf(count));

		// INVISIBLE rather than GONE keeps the tile's slot, so neighbouring keys do not shift as
		// it empties.
		if(count == 0) {
			if (getVisibility() == VISIBLE) {
				setVisibility(INVISIBLE);
			}
		} else {
			if (getVisibility() == INVISIBLE) {
				setVisibility(VISIBLE);
			}
		}

		// A count of one shows no number, while two or more shows it.
		if(count == 1) {
			if (fieldCount.getVisibility() == VISIBLE) {
				fieldCount.setVisibility(INVISIBLE);
			}
		} else {
			if (fieldCount.getVisibility() == INVISIBLE) {
				fieldCount.setVisibility(VISIBLE);
			}
		}
    }

    public int getCount() {
    	return count;
    }

    public void setTextColor(int color) {
    	fieldChar.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(@ColorRes int color){
    	// Takes a color resource id and uses it as the background of the character label only.
    	fieldChar.setBackgroundResource(color);
	}

    public interface Listener {
    	void onClick(Key key);
    }

	public void setListener(final Listener listener) {
		final Key that = this;
		// Only the background view reacts to taps; calling this again replaces the earlier
		// listener.
		bg.setOnClickListener(view -> {
			listener.onClick(that);
		});
	}
}
